// Stand-in for the maker's AnalysisMicroConfig: the game address, a setting.
package com.mc.microbody.analysis.config;

public class AnalysisMicroConfig {
    public static String getGameUrl() {
        return System.getProperty("mc.gameUrl", "http://localhost:8080/");
    }
}
