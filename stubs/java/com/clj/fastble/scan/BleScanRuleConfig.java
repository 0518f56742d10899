// Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig (the library is not served): which
// advertised names a scan keeps (whole name or, when fuzzy, a prefix) and how long it runs.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String[] names = new String[0];
    private boolean fuzzy;
    private long scanTimeOut = 10000;

    public String[] getDeviceNames() {
        return names;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /** True when the advertised name passes the rule (no names: every device passes). */
    public boolean accepts(String name) {
        if (names.length == 0) return true;
        if (name == null) return false;
        for (String n : names) {
            if (fuzzy ? name.startsWith(n) : name.equals(n)) return true;
        }
        return false;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.names = names == null ? new String[0] : names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
