/*
 * Copies every row of a result set into a list of column-label-to-string maps, in row order.
 */
package net.monokoko.db;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * SELECTの結果。1行ごとに列名→値
 */
public class QueryResult extends ArrayList<HashMap<String, String>> {

	public QueryResult(ResultSet resultSet) throws SQLException {
		ResultSetMetaData meta = resultSet.getMetaData();
		while (resultSet.next()) {
			HashMap<String, String> row = new HashMap<String, String>();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				// Labels follow any AS alias, and SQL NULL is stored as null.
				row.put(meta.getColumnLabel(i), resultSet.getString(i));
			}
			add(row);
		}
	}
}
