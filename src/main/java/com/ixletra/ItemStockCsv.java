/*
 * One stock CSV row, mapped by column position through OpenCSV annotations. The empty constructor
 * lets OpenCSV create rows when reading, the full one builds rows for writing, and the getters
 * expose the four columns.
 */
package com.ixletra;

import com.opencsv.bean.CsvBindByPosition;

/**
 * 在庫CSVの1行 (商品ID,在庫状況,仕入先URL,商品編集URL)
 */
public class ItemStockCsv {

	@CsvBindByPosition(position = 0)
	private String itemId;
	@CsvBindByPosition(position = 1)
	private String status;
	@CsvBindByPosition(position = 2)
	private String buyingUrl;
	@CsvBindByPosition(position = 3)
	private String editUrl;

	public ItemStockCsv() {
	}

	public ItemStockCsv(String itemId, String status, String buyingUrl, String editUrl) {
		this.itemId = itemId;
		this.status = status;
		this.buyingUrl = buyingUrl;
		this.editUrl = editUrl;
	}

	public String getItemId() {
		return itemId;
	}

	public String getStatus() {
		return status;
	}

	public String getBuyingUrl() {
		return buyingUrl;
	}

	public String getEditUrl() {
		return editUrl;
	}
}
