/*
 * Checks that Category maps a big and middle category pair to a number string, that unknown pairs
 * give null, and how setName fills the three levels.
 */
package com.almevan.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class CategoryTest {

	private static String numberOf(String big, String middle) {
		Category category = new Category();
		category.setBig(big);
		category.setMiddle(middle);
		return Category.getCategoryNo(category);
	}

	@Test
	void numbersDependOnTheBigCategory() {
		assertEquals("2201", numberOf("メンズファッション", "トップス"));
		assertEquals("2101", numberOf("レディースファッション", "トップス"));
		assertEquals("2305", numberOf("ビューティー", "香水・フレグランス"));
		assertEquals("3783", numberOf("ベビー・キッズ", "ベビーカー"));
	}

	@Test
	void unknownCategoryGivesNull() {
		// A middle name known under one big category still gives null under another.
		assertNull(numberOf("メンズファッション", "ワンピース・オールインワン"));
		assertNull(numberOf("ベビー・キッズ", "トップス"));
		assertNull(numberOf("ベビー・キッズ", null));
		assertNull(numberOf("インテリア", "トップス"));
	}

	@Test
	void setNameSplitsAfterTheColon() {
		Category category = new Category();
		// Text up to the colon is dropped, and both the full-width and the plain space separate
		// the levels.
		category.setName("カテゴリ:メンズファッション　トップス Tシャツ・カットソー");
		assertEquals("カテゴリ [大=メンズファッション, 中=トップス, 小=Tシャツ・カットソー]", category.toString());
		assertEquals("2201", Category.getCategoryNo(category));

		// 2つしかなければ小は前の値のまま
		category.setName("レディースファッション 帽子");
		assertEquals("カテゴリ [大=レディースファッション, 中=帽子, 小=Tシャツ・カットソー]", category.toString());
	}
}
