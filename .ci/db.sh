#!/usr/bin/env bash
# Sets up the back-office database for the tests: installs MariaDB from Debian if missing, runs a server on
# 127.0.0.1:3306 with lower_case_table_names=1 (the app writes `operations` and reads `Operations`), creates the
# database and user `restaurant` (password `restaurant`) and loads src/main/resources/schema.sql. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."

DIR=${RESTAURANT_DB_DIR:-/tmp/restaurant-mariadb}
SOCK=$DIR/mysqld.sock
SYS_SOCK=/run/mysqld/mysqld.sock
ME=$(id -un)

if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server
fi
PATH=$PATH:/usr/sbin:/usr/bin
SERVER=$(command -v mariadbd || command -v mysqld)
INSTALL_DB=$(command -v mariadb-install-db || command -v mysql_install_db)

client() { mysql --no-defaults --protocol=socket --socket="$1" -u"$ME" "${@:2}"; }
answers() { [ -S "$1" ] && client "$1" -N -e 'SELECT 1' >/dev/null 2>&1; }

# A server that the package's own start left running with the default case rule would hold the port: stop it.
if answers "$SYS_SOCK" && [ "$(client "$SYS_SOCK" -N -e 'SELECT @@lower_case_table_names')" != 1 ]; then
  echo "db.sh: stopping the MariaDB server that runs with lower_case_table_names=0"
  mysqladmin --no-defaults --protocol=socket --socket="$SYS_SOCK" -u"$ME" shutdown
  sleep 2
fi

if answers "$SYS_SOCK"; then
  SOCK=$SYS_SOCK
elif ! answers "$SOCK"; then
  mkdir -p "$DIR"
  if [ ! -d "$DIR/data/mysql" ]; then
    "$INSTALL_DB" --no-defaults --datadir="$DIR/data" --user="$ME" --lower-case-table-names=1 \
      --auth-root-authentication-method=socket >"$DIR/install.log" 2>&1 || { cat "$DIR/install.log"; exit 1; }
  fi
  setsid "$SERVER" --no-defaults --datadir="$DIR/data" --socket="$SOCK" --pid-file="$DIR/mysqld.pid" \
    --port=3306 --bind-address=127.0.0.1 --lower-case-table-names=1 --user="$ME" \
    --log-error="$DIR/error.log" </dev/null >/dev/null 2>&1 &
  for _ in $(seq 1 60); do
    answers "$SOCK" && break
    sleep 1
  done
  answers "$SOCK" || { echo "db.sh: MariaDB did not start"; tail -n 30 "$DIR/error.log"; exit 1; }
fi

client "$SOCK" <<'SQL'
CREATE DATABASE IF NOT EXISTS restaurant CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'restaurant'@'localhost' IDENTIFIED BY 'restaurant';
CREATE USER IF NOT EXISTS 'restaurant'@'127.0.0.1' IDENTIFIED BY 'restaurant';
ALTER USER 'restaurant'@'localhost' IDENTIFIED BY 'restaurant';
ALTER USER 'restaurant'@'127.0.0.1' IDENTIFIED BY 'restaurant';
GRANT ALL PRIVILEGES ON restaurant.* TO 'restaurant'@'localhost';
GRANT ALL PRIVILEGES ON restaurant.* TO 'restaurant'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
client "$SOCK" restaurant < src/main/resources/schema.sql
echo "db.sh: MariaDB ready on 127.0.0.1:3306, database restaurant, user restaurant"
