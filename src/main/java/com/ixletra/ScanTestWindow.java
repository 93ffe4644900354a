/*
 * Provides a small Swing window for scanning one item URL on demand: the user pastes or types a
 * URL, and Start hands it to a new ScanTest, which opens Chrome and reads the page. Before
 * building the controls, the constructor loads the app config. If that fails and the config file
 * exists, it deletes the file, tells the user and exits.
 */
package com.ixletra;

import com.almevan.newDisplayTool.Config;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import old.display.Utility;

public class ScanTestWindow extends JFrame implements ActionListener, MouseListener {

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		ScanTestWindow scanTestWindow = new ScanTestWindow();
		scanTestWindow.setVisible(true);
	}

	/**
	 * Create the application.
	 */
	public ScanTestWindow() {
		JPanel p = new JPanel();

		try {
			// When loading fails and no config file exists, startup simply continues.
			Config.fileMaker();
		} catch (Exception e) {
			// 読み込みに失敗したらまずは強制削除
			File config = new File(Utility.HOME_PATH() + File.separator + ".NewDisplayTool");
			// ファイルがありそれでも例外が発生するということは、中に記述されている値が間違っています。
			if (config.exists()) {
				// Deleting the file means the next launch starts without it; exit code -1 marks
				// the abnormal stop.
				config.delete();
				JOptionPane.showMessageDialog(new JFrame(), "アプリデータファイル読み込みに失敗しました。BUYMAフォルダの場所を初期化します。");
				System.exit(-1);
			}

		}

		// With a null layout, every control below is placed by absolute setBounds pixels, so
		// resizing the 630 by 140 frame does not move them.
		p.setLayout(null);
		this.setBounds(10,10,630,140);
		this.setTitle("在庫管理ツール");

		JTextField textItemListUrl = new JTextField();
		textItemListUrl.setBounds(121, 20, 368, 26);
		p.add(textItemListUrl);
		textItemListUrl.setColumns(10);

		JLabel lblItemList = new JLabel("商品URL");
		lblItemList.setBounds(16, 25, 93, 16);
		p.add(lblItemList);

		JButton buttonPaste = new JButton("貼り付け");
		buttonPaste.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// テキストエリアをクリアして
				textItemListUrl.setText("");
				// クリップボードから読み込んだ商品リストを入力する
				textItemListUrl.paste();
			}

		});
		buttonPaste.setBounds(491, 20, 117, 29);
		p.add(buttonPaste);

		JButton btnStart = new JButton("スタート");
		btnStart.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String url = textItemListUrl.getText();
				// An empty field does nothing; any other text is passed on unchecked.
				if (url.length() == 0) {
					return;
				}
				// スキャン
				ScanTest scanTest = new ScanTest();
				// This runs on the Swing event thread, so the window does not respond until the
				// scan returns.
				scanTest.scan(url);
			}

		});
		btnStart.setBounds(491, 58, 117, 29);
		p.add(btnStart);


		// フレーム上のコンテナを取得してそこにパネルを追加
		Container contentPane = this.getContentPane();
		contentPane.add(p, BorderLayout.CENTER);

	}

	/**
	 * These interface methods are empty; the buttons use their own anonymous listeners, and the
	 * frame is never registered as a listener here.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

	}

	@Override
	public void mouseClicked(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}
}
