/*
 * Shared Chrome helpers for subclasses: startChrome sets the protected driver that every other
 * method uses, so it must be called first.
 */
package net.monokoko.selenium;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Chrome操作の共通部分
 */
public class Browser {
	protected WebDriver driver;

	/**
	 * Chromeを起動する。設定chrome.argsの引数(それぞれ--で始まる)も渡す
	 * @param headless
	 */
	public void startChrome(boolean headless) {
		ChromeOptions options = new ChromeOptions();
		if (headless) {
			options.addArguments("--headless=new");
		}
		String args = System.getProperty("chrome.args", "").trim();
		if (!args.isEmpty()) {
			// Splits only on whitespace that comes before "--", so "--lang=ja --user-agent=a b"
			// gives two arguments and keeps "a b" together.
			options.addArguments(args.split("\\s+(?=--)"));
		}
		driver = new ChromeDriver(options);
	}

	/**
	 * 最初に見つかった要素をクリック。なければ何もしない
	 * @param by
	 */
	public void click(By by) {
		// findElements returns an empty list instead of throwing when nothing matches.
		List<WebElement> elms = driver.findElements(by);
		if (elms.size() != 0) {
			elms.get(0).click();
		}
	}

	public void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag; the sleep may end early.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * 最初に見つかった要素のテキスト。なければ空文字
	 * @param by
	 * @return
	 */
	public String getText(By by) {
		List<WebElement> elms = driver.findElements(by);
		if (elms.size() == 0) {
			return "";
		}
		return elms.get(0).getText();
	}

	public String getTextByXpath(String xpath) {
		return getText(By.xpath(xpath));
	}
}
