/*
 * Writes stock and status rows of ItemStockCsv beans to a UTF-8 CSV file through OpenCSV, preceded
 * by the header line, and parses such rows back from any Reader into the same bean type. The
 * header is an instance field, so a caller can replace it with setHeader before calling write;
 * read does not use it.
 */
package com.ixletra;

import com.opencsv.bean.CsvToBean;
import com.opencsv.bean.CsvToBeanBuilder;
import com.opencsv.bean.StatefulBeanToCsv;
import com.opencsv.bean.StatefulBeanToCsvBuilder;
import com.opencsv.exceptions.CsvDataTypeMismatchException;
import com.opencsv.exceptions.CsvException;
import com.opencsv.exceptions.CsvRequiredFieldEmptyException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class CsvFileDao {
	/**
	 * Appended verbatim before the rows, so any replacement must end with its own newline.
	 */
	protected String header = "商品ID,在庫状況,仕入先URL,商品編集URL\n";

	/**
	 * 在庫・ステータス情報をCSVファイルに書き込む
	 * @param csvPath java.lang.String
	 * @param beans List<ItemStockCsv>
	 */
	public void write(String csvPath, List<ItemStockCsv> beans) {
		// Files.newBufferedWriter truncates an existing file. Failures are thrown on unchecked, so
		// the caller learns that the file is missing or partial.
		try (BufferedWriter bw = Files.newBufferedWriter(Paths.get(csvPath), StandardCharsets.UTF_8);
				PrintWriter pw = new PrintWriter(bw, true);) {
			StatefulBeanToCsv<ItemStockCsv> beanToCsv = new StatefulBeanToCsvBuilder<ItemStockCsv>(pw).build();
			
			// The header goes through the same PrintWriter first, so it lands above the bean rows.
			pw.append(header);
			beanToCsv.write(beans);	
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (CsvDataTypeMismatchException e) {
			// Bean conversion failures become unchecked IllegalArgumentException, so callers of
			// write need no CSV-specific exception handling.
			throw new IllegalArgumentException(e);
		} catch (CsvRequiredFieldEmptyException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * 在庫・ステータスリストをCSVファイルから読み込む
	 * @param reader
	 * @return
	 */
	public List<ItemStockCsv> read(Reader reader) throws CsvException {
		// Columns are mapped onto ItemStockCsv by that class's OpenCSV bindings, and parse reads
		// all rows at once.
		CsvToBean<ItemStockCsv> csvToBean = new CsvToBeanBuilder<ItemStockCsv>(reader)
				.withType(ItemStockCsv.class)
				.build();

		return csvToBean.parse();
	}

	public void setHeader(String header) {
		this.header = header;
	}

}
