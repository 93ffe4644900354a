-- 在庫管理ツールのデータベース: mysql < schema.sql
CREATE DATABASE IF NOT EXISTS buyma CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'buyma'@'localhost' IDENTIFIED BY 'buyma';
GRANT ALL PRIVILEGES ON buyma.* TO 'buyma'@'localhost';
USE buyma;

CREATE TABLE IF NOT EXISTS item (
	item_id VARCHAR(64) PRIMARY KEY,
	user_id VARCHAR(64) NOT NULL,
	buying VARCHAR(2048)
);

CREATE TABLE IF NOT EXISTS color (
	us_color VARCHAR(64) PRIMARY KEY,
	jp_color VARCHAR(64) NOT NULL
);

INSERT IGNORE INTO color (us_color, jp_color) VALUES
	('Black', 'ブラック'), ('White', 'ホワイト'), ('Grey', 'グレー'), ('Navy', 'ネイビー'),
	('Blue', 'ブルー'), ('Red', 'レッド'), ('Pink', 'ピンク'), ('Green', 'グリーン'),
	('Khaki', 'カーキ'), ('Brown', 'ブラウン'), ('Beige', 'ベージュ'), ('Yellow', 'イエロー'),
	('Orange', 'オレンジ'), ('Purple', 'パープル'), ('Silver', 'シルバー'), ('Gold', 'ゴールド');
