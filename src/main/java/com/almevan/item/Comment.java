/*
 * Builds an item's comment text by joining a shared header, a brand-specific text and a shared
 * footer, all read from files under Config.TEMPLATE_FOLDER. It also holds a remove list and a
 * comment list that callers fill through the getters and setter.
 */
package com.almevan.item;

import com.almevan.newDisplayTool.Config;

import java.io.File;
import java.util.ArrayList;

import old.display.FileCharDetecter;
import old.display.MonoFile;

public class Comment {

	String text = null;
	String header = "";
	String brandText = "";
	String footer = "";

	/**
	 * No setter exists for this list, so callers change it through the list returned by
	 * getRemoveList.
	 */
	ArrayList<String> removeList = new ArrayList<String>();
	ArrayList<String> commentList = new ArrayList<String>();

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

	/**
	 * The brand file is base/brand/brand.txt. The three parts are joined with newlines, and tabs
	 * are stripped from the result. text is reset to "" first, so an earlier setText value is
	 * discarded.
	 */
	public void makeComment(String brand) {

		this.text = "";

		String base = Config.TEMPLATE_FOLDER + File.separator;

		setHeader(base + "CommentHeader.txt");
		setFooter(base + "CommentFooter.txt");

		File brandFile = new File(base + brand + File.separator + brand + ".txt");
		setBrandText(brandFile.getPath());

		this.text = getHeader() + "\n" + getBrandText() + "\n" + getFooter();
		this.text = this.text.replace("\t", "");
		System.out.println("text : " + text);
	}

	public String getHeader() {
		return this.header;
	}

	public void setHeader(String path) {
		this.header = MonoFile.readFile(path, FileCharDetecter.encodeIs(path));
	}

	public String getBrandText() {
		return brandText;
	}

	public void setBrandText(String path) {
		this.brandText = MonoFile.readFile(path, FileCharDetecter.encodeIs(path));
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String path) {
		this.footer = MonoFile.readFile(path, FileCharDetecter.encodeIs(path));
	}

	/**
	 * @return the removeList
	 */
	public ArrayList<String> getRemoveList() {
		return removeList;
	}

	/**
	 * @return the commentList
	 */
	public ArrayList<String> getCommentList() {
		return commentList;
	}

	/**
	 * @param commentList
	 *            the commentList to set
	 */
	public void setCommentList(ArrayList<String> commentList) {
		this.commentList = commentList;
	}

}
