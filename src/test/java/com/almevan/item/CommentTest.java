/*
 * Checks that makeComment joins CommentHeader.txt, the brand folder's file of the same name and
 * CommentFooter.txt with newlines, with the tabs removed.
 */
package com.almevan.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.almevan.newDisplayTool.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class CommentTest {

	@Test
	void makeCommentJoinsTheTemplatesWithoutTabs() throws Exception {
		// The brand's file sits in a subfolder named after the brand, here ASOS/ASOS.txt.
		Path brand = Files.createDirectories(Paths.get(Config.TEMPLATE_FOLDER, "ASOS"));
		Files.writeString(Paths.get(Config.TEMPLATE_FOLDER, "CommentHeader.txt"), "ご覧いただきありがとうございます。");
		Files.writeString(brand.resolve("ASOS.txt"), "\tイギリスの人気ブランドです。");
		Files.writeString(Paths.get(Config.TEMPLATE_FOLDER, "CommentFooter.txt"), "関税込みです。\t");

		Comment comment = new Comment();
		comment.makeComment("ASOS");
		assertEquals("ご覧いただきありがとうございます。\nイギリスの人気ブランドです。\n関税込みです。", comment.getText());
	}
}
