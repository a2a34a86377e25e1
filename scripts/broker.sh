#!/usr/bin/env bash
# Starts Debian's mosquitto on 127.0.0.1:1883 for the app's MQTT channel, unless one already listens.
set -euo pipefail
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  printf 'listener 1883 127.0.0.1\nallow_anonymous true\n' > /tmp/xgzh-mosquitto.conf
  mosquitto -c /tmp/xgzh-mosquitto.conf -d
  sleep 1
fi
