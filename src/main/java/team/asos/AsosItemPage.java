/*
 * Scrapes one ASOS product page into a CsvItem for a listing. readItem opens the page by the
 * product ID stored in csvItem.folder. It returns null for closed, non-product, out-of-stock,
 * real-leather and blacklisted-brand pages. Otherwise it fills the name, yen price, colour,
 * sold-out sizes, description and size notes, and downloads the thumbnails into a folder named
 * after the ID. Every step drives the inherited Selenium driver on the one open tab, so the steps
 * depend on the page's current markup and run in sequence.
 */
package team.asos;

import com.almevan.newDisplayTool.Config;
import com.almevan.newDisplayTool.CsvItem;
import com.almevan.newDisplayTool.Log;
import com.almevan.newDisplayTool.SalePage2018;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.monokoko.db.Dao;
import net.monokoko.img.ImgDonwloader;
import net.monokoko.selenium.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * ASOS商品Page
 */
public class AsosItemPage extends Browser {
	private Log log = new Log();

	/**
	 * These constants drive toAlmevanPrice: pounds times GBP_RATE give yen, the yen amount is
	 * multiplied by SALE_RATE, and FEE is added.
	 */
	private int GBP_RATE = 155; // ポンド円
	private double SALE_RATE = 1.3; // 倍率
	private int FEE = 1400; // 手数料
	/**
	 * Matched with find against the lower-cased full title, so a listed brand anywhere in the name
	 * excludes the item; entries must be in lower case.
	 */
	private String BLACK_LIST_REGEX = "(allsaints|emelyn|ted baker|stradivairus|chuck taylor|burton menswear|superdry|converse|convserse|stradivarius|bershka|pull\\&bear|fred perry|oysho)";

	public AsosItemPage() {
		super();
	}

	public static void main(String[] args) {
		AsosItemPage asosItemPage = new AsosItemPage();

		try {
			asosItemPage.startChrome(false);
			CsvItem csvItem = new CsvItem();
			// Sample product ID for a manual run; the finally block quits the browser and exits
			// even after the early returns.
			csvItem.folder = "13150474";

			csvItem = asosItemPage.readItem(csvItem);
			if (csvItem == null) {
				return;
			}
			asosItemPage.log.getLogger().info(csvItem.toString());

			return;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			asosItemPage.driver.quit();
			System.exit(0);
		}
	}

	/**
	 * 商品情報を読み込む
	 * @param csvItem
	 * @return
	 */
	public CsvItem readItem(CsvItem csvItem) {
		// The page checks run before any field is read. The title is written into csvItem before
		// the brand check, so a rejected item can still have its itemName changed.
		if (!openPageById(csvItem.folder)) {
			return null;
		}

		if (!isItemPage()) {
			return null;
		}

		// エラーメッセージが出ている間は再読み込みを繰り返す
		// エラーメッセージ: Something has gone wrong. PLease try again
		while (isSomethingHappen()) {
			System.out.println("something happen");
			// Each round clicks TRY AGAIN, waits, refreshes and waits again, about 20 seconds in
			// total; there is no limit on the number of rounds.
			click(By.linkText("TRY AGAIN"));
			sleep(10000);
			driver.navigate().refresh();
			sleep(10000);
		}

		if (isOutOfStock()) {
			return null;
		}

		//レザーはスルー
		if (isLeather()) {
			return null;
		}

		// 商品名 除外ブランドはスキップ
		String name = readTitle();
		// The shortened title is stored, but the blacklist is matched against the full name.
		csvItem.itemName = shorten(name);
		if (isExceptBrand(name)) {
			return null;
		}

		// 価格
		String price = readPrice();
		csvItem.memo = price;
		csvItem.priceA = toAlmevanPrice(price);
		csvItem.brand = readBrand();



		// メインカラー
		String enColor = readColor();
		// colorLine pairs the Japanese colour looked up in the database with the English one,
		// separated by a comma.
		csvItem.colorLine = String.format("%s,%s", Dao.selectJpColorByUsColor(enColor), enColor);

		// 在庫なし Quantity
		csvItem.ammount = readNoStockSize(enColor);

		// 商品説明
		csvItem.comment = readComment();

		// 在庫あり
		csvItem.sizeComment = readStockSize() + "\n" + readSizeDesc();
		// A ONE SIZE option, or the fallback text from readStockSize when no size is in stock,
		// sets the one-size line.
		if (csvItem.sizeComment.indexOf("ONE SIZE") != -1){
			csvItem.sizeLine = "ONE SIZE,M";
		}

		csvItem.url = driver.getCurrentUrl();

		// 画像リスト取得
		saveImgUrls(csvItem.folder);
		log.getLogger().info(String.format("%s original price is %s", csvItem.folder, price));

		return csvItem;
	}

	/**
	 * Something has gone wrong. PLease try again
	 * @return
	 */
	private boolean isSomethingHappen() {
		List<WebElement> elms = driver.findElements(By.xpath("//div[@class='container']/h1"));
		for (WebElement webElement : elms) {
			String text = webElement.getText();
			if (text.toLowerCase().indexOf("something has gone wrong") != -1) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 商品ページであるか検証
	 * @return
	 */
	private boolean isItemPage() {
		sleep(1000);
		String url = driver.getCurrentUrl();
		if (url.matches(".*prd.*")) {
			return true;
		}
		log.getLogger().warning("this is not item page.");
		return false;
	}

	private boolean isExceptBrand(String name) {
		Pattern pattern = Pattern.compile(BLACK_LIST_REGEX);
		name = name.toLowerCase();
		Matcher matcher = pattern.matcher(name);
		if (matcher.find()) {
			System.err.println("this is except brand:" + name);
			return true;
		}
		return false;
	}

	/**
	 * レザーはスルー
	 * @return
	 */
	private boolean isLeather() {
		String discription = driver.findElement(By.xpath("//section[@class='product-description']")).getText().toLowerCase();

		if (discription.indexOf("real leather") != -1){
			System.err.println("This is real leather");
			return true;
		}
		return false;
	}

	private String shorten(String title) {
		int len = SalePage2018.getSize(title);
		// Drops leading words, keeping the end of the title, until the size measure from
		// SalePage2018.getSize is 60 or less.
		while(len > 60) {
			title = removeHeadWord(title);
			len = SalePage2018.getSize(title);
		}
		return title;
	}

	/**
	 * 先頭の単語を取り除く
	 * @param text
	 * @return
	 */
	private String removeHeadWord(String text) {
		// With no space, the whole text is the head word and nothing is left.
		int start = text.indexOf(" ") + 1;
		// For example, Nike Air Max gives Air Max.
		return start == 0 ? "" : text.substring(start);
	}

	/**
	 * BUYMA価格を決定する
	 * @param stingPrice
	 * @return
	 */
	private String toAlmevanPrice(String stingPrice) {
		// The input must be whole pounds once £ is removed, which readPrice supplies. For £45: 45
		// × 155 = 6975 yen, times 1.3 gives 9067.5, plus 1400 gives 10467.5, and rounding to the
		// nearest 100 gives 10500.
		int price = Integer.valueOf(stingPrice.replace("£", ""));
		price = GBP_RATE * price;

		double p = 0;

		System.out.println("-------priceMaker()---------");
		System.out.println("input:" + price);
		// バイツと利益

		p = price * SALE_RATE;
		System.out.println("After bairtsu:" + p);

		// 送料などの諸経費加算
		p += FEE;
		int cut = 100;
		System.out.println("Add fee:" + p);

		// 100円単位で丸め
		p = Math.round(p / cut) * cut;
		System.out.println("Round:" + p);

		System.out.println("--------end--------");

		// p is a double such as 10500.0, so the part before the dot is the integer string 10500.
		String[] list = String.valueOf(p).split("\\.");
		return list[0];
	}

	/**
	 * IDからASOSページを開く
	 * @param id
	 * @return
	 */
	private boolean openPageById(String id) {
		// 遷移前のURLを取得
		String url = driver.getCurrentUrl();
		// A closed product is recognized either when the URL stays the same as on the previous
		// page or when the browser lands on the ASOS home page.
		String target = String.format("https://www.asos.com/prd/%s", id);
		driver.get(target);
		sleep(3000);

		// リダイレクト先が同じであればクローズされている
		if (url.equals(driver.getCurrentUrl())) {
			log.getLogger().warning(String.format("%s has closed", id));
			return false;
		}
		// トップページにリダイレクトされていたらクローズされている
		if (driver.getCurrentUrl().equals("https://www.asos.com/")) {
			log.getLogger().warning(String.format("%s has closed", id));
			return false;
		}

		return true;
	}

	public String readNoStockSize(String color){
		// The result starts with quantity 2 and the colour on the next line, followed by each
		// sold-out size with spaces removed. For options UK 8 - Not available and UK 10 - Not
		// available in Black, it gives 2, a newline, then Black,UK8,UK10.
		String stock = "2\n" + color;
		String size;

		List<WebElement> elms = driver.findElements(By.xpath("//*[@id=\"product-size\"]/section/div/div[1]/div[2]/select//option[contains(text(), 'Not')]"));
		for (WebElement webElement : elms) {
			size = webElement.getText().split(" - ")[0].replace(" ", "");
			stock += "," + size;
		}
		return stock;
	}

	/**
	 * サイズをテキスト化
	 */
	private String readStockSize() {
		String text = "【在庫あり】\n";

		List<WebElement> elms = driver.findElements(By.xpath("//*[@id=\"product-size\"]/section/div/div[1]/div[2]/select//option"));
		for (WebElement webElement : elms) {
			String size = webElement.getText();
			// Skips sold-out options and empty ones, such as a blank placeholder option.
			if (size.indexOf("Not") == -1 && size.length() != 0) {
				text += size + "\n";
			}
		}

		// 在庫ありのサイズが1つも追加されていなければフリーサイズ扱い
		if (text.equals("【在庫あり】\n")) {
			text = "ONE SIZE / FREE SIZE\n";
		}

		return text;
	}

	/**
	 * SIZE / FITとイケてるを取得する
	 * @return
	 */
	private String readSizeDesc() {

		// The hidden details must be expanded before the size-and-fit and about-me sections are
		// read; each section is appended only when it is present.
		click(By.xpath("//*[text()='SHOW MORE']"));
		sleep(3000);

		String text = "";
		List<WebElement> elms = driver.findElements(By.xpath("//div[@class='size-and-fit']"));
		if (elms.size() != 0) {
			text = elms.get(0).getText() + "\n";
		}
		elms = driver.findElements(By.xpath("//div[@class='about-me']"));
		if (elms.size() != 0) {
			text += elms.get(0).getText() +"\n";
		}
		return text;
	}

	/**
	 * カートなし out of stock
	 * @return
	 */
	public boolean isOutOfStock(){
		List<WebElement> elms = driver.findElements(By.xpath("//h3[@class='product-out-of-stock-label']"));

		if (elms.size() != 0) {
			log.getLogger().warning("out of stock");
			return true;
		}

		log.getLogger().info("has stock");
		return false;
	}

	/**
	 * 画像URL保存
	 * @param id
	 */
	public void saveImgUrls(String id){
		ArrayList<String> urls = new ArrayList<String>();

		List<WebElement> webElements;
		String src = "";
		String param = "?$XXL$&wid=800&fit=constrain";

		webElements = driver.findElements(By.xpath("//li[contains(@class, 'image-thumbnail')]//img"));

		for (WebElement webElement : webElements) {
			src = webElement.getAttribute("src");
			if (src == null) {
				continue;
			}
			// The query string of each thumbnail is replaced by one fixed large-size parameter, so
			// different sizes of the same image collapse into one URL and duplicates are skipped.
			src = src.split("\\?")[0] + param;

			System.out.println("url:" + src);
			if (urls.indexOf(src) == -1) {
				System.out.println("->OK");
				urls.add(src);
			} else {
				System.out.print(":NG");
			}
		}

		// The folder is DISPLAY_FOLDER/id/; mkdir creates only the last level, and an existing
		// folder is reused.
		String imgFolderPath = Config.DISPLAY_FOLDER + File.separator + id + File.separator;
		new File(imgFolderPath).mkdir();
		this.sleep(500);
		ImgDonwloader.download(urls, imgFolderPath);

	}

	private String readComment() {
		return getText(By.xpath("//div[@class='product-description']"));
	}

	private String readColor() {
		return driver.findElement(By.xpath("//div[@id='product-colour']/section/div/div/span")).getText();
	}

	private String readBrand(){
		return "ASOS";
	}

	private String readPrice() {
		String price =  getTextByXpath("//div[@id='product-price']/div/span[2]");
		// Drops the pence, so £45.00 becomes £45, the form toAlmevanPrice parses.
		return price.split("\\.")[0];
	}

	private String readTitle() {
		return driver.findElement(By.xpath("//div[@id='aside-content']/div/h1")).getText();
	}

}
