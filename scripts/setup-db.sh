#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB on localhost, then creates the database and user
# that src/main/resources/hibernate.cfg.xml names and loads the schema. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
	service mariadb start
fi

mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS tmc;
CREATE USER IF NOT EXISTS 'tmc'@'localhost' IDENTIFIED BY 'tmc';
GRANT ALL PRIVILEGES ON tmc.* TO 'tmc'@'localhost';
SQL
mariadb -uroot tmc < src/main/resources/schema.sql
