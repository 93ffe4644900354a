/*
 * Holds a three-level category (big, middle, small) and a store name for an item. setName fills
 * the three levels from one text line, and getCategoryNo turns the big and middle levels into a
 * numeric code string. Each big category has its own lookup table keyed by middle name, and
 * ベビー・キッズ uses a switch instead. The same middle name can give different codes under different big
 * categories.
 */
package com.almevan.item;

import java.util.HashMap;

public class Category {

	private String big = null;
	private String middle = null;
	private String small = null;
	private String store = null;

	public String getBig() {
		return big;
	}

	public void setBig(String big) {
		this.big = big;
	}

	public String getMiddle() {
		return middle;
	}

	public void setMiddle(String middle) {
		this.middle = middle;
	}

	/**
	 * Null becomes "" and the trimmed value is stored back, so after this call toString shows ""
	 * rather than null.
	 */
	public String getSmall() {
		if (this.small == null) {
			this.small = "";
		}
		this.small = this.small.trim();
		return this.small;
	}

	public void setSmall(String small) {
		this.small = small;
	}

	@Override
	public String toString() {
		return "カテゴリ [大=" + this.big + ", 中=" + this.middle + ", 小=" + this.small + "]";
	}

	/**
	 * The store field is left as it is; only the three category levels are reset.
	 */
	public void clear() {
		this.big = null;
		this.middle = null;
		this.small = null;
	}

	/**
	 * category.big must be non-null, or the equals calls throw NullPointerException. For example,
	 * big "メンズファッション" with middle "トップス" gives "2201", while the same middle under "レディースファッション"
	 * gives "2101". An unknown big name leaves the map empty, so the result is null.
	 */
	public static String getCategoryNo(Category category) {

		String bigCategoryString = category.big;
		String middleCategory = category.middle;
		String middleCategoryNo = null;

		HashMap<String, String> categoryNumberList = new HashMap<String, String>();

		if (bigCategoryString.equals("メンズファッション")) {
			categoryNumberList.put("トップス", "2201");
			categoryNumberList.put("ボトムス", "2202");
			categoryNumberList.put("アウター・ジャケット", "2203");
			categoryNumberList.put("靴・ブーツ・サンダル", "2204");
			categoryNumberList.put("バッグ・カバン", "2205");
			categoryNumberList.put("アクセサリー", "2206");
			categoryNumberList.put("腕時計", "2216");
			categoryNumberList.put("財布・雑貨", "2208");
			categoryNumberList.put("アイウェア", "2215");
			categoryNumberList.put("帽子", "2217");
			categoryNumberList.put("ファッション雑貨・小物", "2214");
			categoryNumberList.put("スマホケース・テックアクセサリー", "3416");
			categoryNumberList.put("インナー・ルームウェア", "2209");
			categoryNumberList.put("水着・ビーチグッズ", "2210");
			categoryNumberList.put("フィットネス", "2218");
			categoryNumberList.put("スーツ", "2219");
			categoryNumberList.put("セットアップ", "2220");
			categoryNumberList.put("その他ファッション", "2213");
		} else if (bigCategoryString.equals("ビューティー")) {
			categoryNumberList.put("スキンケア・基礎化粧品", "2311");
			categoryNumberList.put("メイクアップ", "2301");
			categoryNumberList.put("メイク小物", "2304");
			categoryNumberList.put("香水・フレグランス", "2305");
			categoryNumberList.put("ヘアケア", "2307");
			categoryNumberList.put("ボディ・ハンド・フットケア", "2303");
			categoryNumberList.put("オーラル・デンタルケア", "2313");
			categoryNumberList.put("ネイルグッズ", "2306");
			categoryNumberList.put("バスグッズ", "2312");
			categoryNumberList.put("アロマ・バスグッズ", "2302");
			categoryNumberList.put("美容家電・グッズ", "2314");
			categoryNumberList.put("メンズビューティ", "2315");
			categoryNumberList.put("ビューティーその他", "2310");
		} else if (bigCategoryString.equals("レディースファッション")) {
			System.out.print("This item is ladies");
			categoryNumberList.put("トップス", "2101");
			categoryNumberList.put("ボトムス", "2102");
			categoryNumberList.put("ワンピース・オールインワン", "2103");
			categoryNumberList.put("アウター", "2104");
			categoryNumberList.put("靴・シューズ", "2105");
			categoryNumberList.put("ブーツ", "2113");
			categoryNumberList.put("バッグ・カバン", "2106");
			categoryNumberList.put("財布・小物", "2114");
			categoryNumberList.put("アクセサリー", "2107");
			categoryNumberList.put("腕時計", "2115");
			categoryNumberList.put("アイウェア", "2108");
			categoryNumberList.put("ファッション雑貨・小物", "2109");
			categoryNumberList.put("スマホケース・テックアクセサリー", "3172");
			categoryNumberList.put("インナー・ルームウェア", "2110");
			categoryNumberList.put("水着・ビーチグッズ", "2111");
			categoryNumberList.put("ブライダル・パーティー", "2116");
			categoryNumberList.put("ヨガ・フィットネス", "2118");
			categoryNumberList.put("その他ファッション", "2112");
		} else if (bigCategoryString.equals("ベビー・キッズ") && middleCategory != null) {
			System.out.print("This item is Baby・Kids:");

			switch (middleCategory) {
			case "ベビーファッション（\u301c90cm）":
				middleCategoryNo = "2501";
				break;
			case "ベビーシューズ・靴（\uff5e14cm）":
				middleCategoryNo = "2505";
				break;
			case "キッズシューズ・靴（14.5cm\uff5e）":
				middleCategoryNo = "2506";
				break;
			case "キッズファッション（85cm\u301c）":
				middleCategoryNo = "2502";
				break;
			case "マタニティウェア・授乳服・グッズ":
				middleCategoryNo = "2503";
				break;
			case "お出かけ・ベビーキャリア・抱っこ紐":
				middleCategoryNo = "3784";
				break;
			case "キッズバッグ・財布":
				middleCategoryNo = "2507";
				break;
			case "おもちゃ・知育グッズ":
				middleCategoryNo = "2509";
				break;
			case "ベビーカー":
				middleCategoryNo = "3783";
				break;
			case "おしゃぶり・授乳・食事用グッズ":
				middleCategoryNo = "2508";
				break;
			case "マザーズバッグ":
				middleCategoryNo = "3862";
				break;
			case "キッズ・ベビー・マタニティその他":
				middleCategoryNo = "2504";
				break;
			case "チャイルドシート(ベビー/ジュニア)":
				middleCategoryNo = "3789";
				break;
			case "ベビースキンケア":
				middleCategoryNo = "3786";
				break;
			}
		}

		// Only the baby and kids branch sets the code directly; the other branches rely on this
		// map lookup, which returns null for a missing or null middle name.
		if (middleCategoryNo == null) {
			middleCategoryNo = categoryNumberList.get(middleCategory);
		}
		System.out.println("[Category:No]" + middleCategory + ":" + middleCategoryNo);
		return middleCategoryNo;
	}

	/**
	 * @return the store
	 */
	public String getStore() {
		return store;
	}

	/**
	 * @param store
	 *            the store to set
	 */
	public void setStore(String store) {
		this.store = store;
	}

	/**
	 * Everything up to and including the first colon is dropped, full-width spaces become ASCII
	 * spaces, and the rest is split on single spaces. For example, "x:A B C" sets big A, middle B
	 * and small C. A null name throws NullPointerException at trim.
	 */
	public void setName(String name) {
		name = name.trim();
		if (name.indexOf(":") > -1) {
			name = name.substring(name.indexOf(":") + 1);
		}

		String[] cat = name.replace("　", " ").trim().split(" ");

		// With fewer than three parts the array index throws after the earlier fields are set. For
		// example, "A B" sets big and middle, but small keeps its previous value. Two spaces in a
		// row produce an empty part.
		try {
			this.big = cat[0];
			this.middle = cat[1];
			this.small = cat[2];
		} catch (Exception e) {
			System.out.println("Category is 2:" + name);
		}
	}
}
