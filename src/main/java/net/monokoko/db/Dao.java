/*
 * Each query opens its own connection from the db.url, db.user and db.password properties, falling
 * back to the defaults shown. It binds the parameters in order, copies all rows into a QueryResult
 * and closes everything. A SQLException is rethrown wrapped in IllegalStateException.
 */
package net.monokoko.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * MariaDB (設定: db.url, db.user, db.password)
 */
public class Dao {

	private static QueryResult select(String sql, Object... params) {
		try (Connection connection = DriverManager.getConnection(
				System.getProperty("db.url", "jdbc:mariadb://localhost:3306/buyma"),
				System.getProperty("db.user", "buyma"),
				System.getProperty("db.password", "buyma"));
				PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				statement.setObject(i + 1, params[i]);
			}
			try (ResultSet resultSet = statement.executeQuery()) {
				// Rows are copied before the result set and connection close, so the QueryResult
				// stays usable afterwards.
				return new QueryResult(resultSet);
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * ユーザーの商品をoffset番目からcount件
	 */
	public static QueryResult selectItemRange(String userId, int offset, int count) {
		// count goes before offset to match LIMIT ? OFFSET ?; offset 10 with count 5 gives the
		// 11th to 15th items by item_id.
		return select("SELECT item_id, buying FROM item WHERE user_id = ? ORDER BY item_id LIMIT ? OFFSET ?", userId, count, offset);
	}

	/**
	 * 商品をlimit件
	 */
	public static QueryResult selectItemLimit(int limit) {
		return select("SELECT item_id, buying FROM item ORDER BY item_id LIMIT ?", limit);
	}

	/**
	 * 英語の色名から日本語の色名。なければ空文字
	 */
	public static String selectJpColorByUsColor(String usColor) {
		QueryResult result = select("SELECT jp_color FROM color WHERE us_color = ?", usColor);
		return result.isEmpty() ? "" : result.get(0).get("jp_color");
	}
}
