/*
 * Checks ColorSize: size lists and fixed size choices, the error on other input, the size and
 * color text converters, and reading a Shift_JIS template from the template folder.
 */
package com.almevan.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.almevan.newDisplayTool.Config;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import net.monokoko.lang.MyException;

import org.junit.jupiter.api.Test;

class ColorSizeTest {

	@Test
	void setSizeAcceptsSizeListsAndFixedChoices() {
		ColorSize colorSize = new ColorSize();
		// 全角数字は半角に、Shift_JISにない文字は取り除く
		colorSize.setSize("Size\nＳ１０\n😀M");
		// Each line becomes an entry; the full-width letter 'Ｓ' stays and only its digits change.
		assertEquals(List.of("Size", "Ｓ10", "M"), colorSize.getSizeList());

		colorSize.setSize("指定なし");
		assertEquals(List.of("指定なし"), colorSize.getSizeList());
		colorSize.setSize("その他ヨーロッパ\n42");
		assertEquals(List.of("その他ヨーロッパ", "42"), colorSize.getSizeList());
	}

	@Test
	void setSizeThrowsOnHandInput() {
		// "abc\ndef" is rejected with code 14, and the message quotes its first line "abc" in 「」.
		MyException e = assertThrows(MyException.class, () -> new ColorSize().setSize("abc\ndef"));
		assertEquals(14, e.code);
		assertTrue(e.getMessage().contains("「abc」"));
	}

	@Test
	void sizeConverter() {
		// Expected: full-width letters, colon and space turn half-width, "、" becomes ",", XS gains
		// 以下, サイズなし becomes サイズ指定なし, CRLF becomes LF, and the ends are trimmed.
		assertEquals("S:XS以下,M:XL以上 FREE SIZE\nサイズ指定なし",
				ColorSize.sizeConverter(" Ｓ：ＸＳ、M：ＸＬ以上　FREE SIZE\r\nサイズなし "));
	}

	@Test
	void colorConverterAndSetColor() {
		String colors = ColorSize.colorConverter("　ブラック、ホワイト，グレー_色指定なし\r\nネイビー ");
		// Both "、" and "，" become ",", "_色指定なし" becomes "＿", and the leading full-width space
		// turns half-width but is kept.
		assertEquals(" ブラック,ホワイト,グレー＿\nネイビー", colors);

		ColorSize colorSize = new ColorSize();
		colorSize.setColor(colors);
		assertEquals(List.of("ブラック,ホワイト,グレー＿", "ネイビー"), colorSize.getColorList());
		colorSize.setColor(" \n ");
		assertTrue(colorSize.getColorList().isEmpty());
	}

	@Test
	void readsShiftJisTemplate() throws Exception {
		String header = "【カラー】\n色味はお使いのモニターにより実物と異なる場合がございます。ご了承ください。\n";
		Files.createDirectories(Paths.get(Config.TEMPLATE_FOLDER));
		Files.write(Paths.get(Config.TEMPLATE_FOLDER, "ColorHeader.txt"), header.getBytes(Charset.forName("Shift_JIS")));

		ColorSize colorSize = new ColorSize();
		colorSize.readColorHeader();
		assertEquals(header, colorSize.getColorHeader());
	}
}
