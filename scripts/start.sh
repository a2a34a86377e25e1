#!/usr/bin/env bash
# The app's start: builds, starts the backend replacement (stubs/backend) on 127.0.0.1:8080, runs
# the launcher under Robolectric against it, prints the visible text of the screen it shows and
# writes target/start-screen.png. Sign in there with a member of stubs/backend/seed.json.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8080}
bash scripts/broker.sh
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt
java -Dxgzh.mqtt=tcp://127.0.0.1:1883 -cp "target/classes:$(cat target/cp.txt)" backend.Backend "$PORT" > target/backend.log 2>&1 &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null || true' EXIT
sleep 2
mvn -B -q surefire:test -Dtest=StartApp -Dxgzh.api="http://127.0.0.1:$PORT/" -Dxgzh.mqtt=tcp://127.0.0.1:1883
