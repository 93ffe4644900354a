/*
 * Mutable holder for one item of the listing CSV: all fields start null and are set and read
 * directly, as AsosItemPageTest does with folder, itemName, priceA and the rest.
 */
package com.almevan.newDisplayTool;

/**
 * 出品CSVの1商品
 */
public class CsvItem {

	public String folder = null;
	public String itemName = null;
	public String memo = null;
	public String priceA = null;
	public String brand = null;
	public String colorLine = null;
	public String ammount = null;
	public String comment = null;
	public String sizeComment = null;
	public String sizeLine = null;
	public String url = null;

	@Override
	public String toString() {
		return "CsvItem [folder=" + folder + ", itemName=" + itemName + ", memo=" + memo + ", priceA=" + priceA
				+ ", brand=" + brand + ", colorLine=" + colorLine + ", ammount=" + ammount + ", comment=" + comment
				+ ", sizeComment=" + sizeComment + ", sizeLine=" + sizeLine + ", url=" + url + "]";
	}
}
