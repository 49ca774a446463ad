#!/bin/bash
# The app's Parse Server, on PostgreSQL, at http://127.0.0.1:1337/parse with the app id and client
# key of the app's strings.xml. "parse-server.sh start" does nothing when it already runs;
# "parse-server.sh stop" stops it.
set -e
cd "$(dirname "$0")"
url=http://127.0.0.1:1337/parse
if [ "$1" = stop ]; then
    if [ -f parse-server.pid ]; then kill "$(cat parse-server.pid)" 2>/dev/null || true; rm -f parse-server.pid; fi
    exit 0
fi
if curl -fsS $url/health >/dev/null 2>&1; then exit 0; fi
string() { sed -n "s/.*name=\"$1\">\(.*\)<.*/\1/p" ../src/main/res/values/strings.xml; }
if [ ! -d node_modules/parse-server ]; then npm ci --no-audit --no-fund; fi
if ! command -v pg_lsclusters >/dev/null; then apt-get update && apt-get install -y postgresql; fi
pg_ctlcluster $(pg_lsclusters -h | awk 'NR == 1 {print $1, $2}') start > /dev/null 2>&1 || true
sql() { runuser -u postgres -- psql -tAc "$1"; }
if [ -z "$(sql "select 1 from pg_roles where rolname = 'dress'")" ]; then sql "create role dress login password 'dress'"; fi
if [ -z "$(sql "select 1 from pg_database where datname = 'dress'")" ]; then sql "create database dress owner dress"; fi
nohup node node_modules/parse-server/bin/parse-server --appId "$(string back4app_app_id)" \
    --clientKey "$(string back4app_client_key)" --masterKey dress-master-key \
    --databaseURI postgres://dress:dress@127.0.0.1:5432/dress --host 127.0.0.1 --port 1337 \
    --mountPath /parse --allowClientClassCreation true > parse-server.log 2>&1 &
echo $! > parse-server.pid
for i in $(seq 60); do
    if curl -fsS $url/health >/dev/null 2>&1; then exit 0; fi
    sleep 1
done
cat parse-server.log
exit 1
