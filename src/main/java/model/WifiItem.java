package model;

/**
 * One scanned Wi-Fi network as a row of the list.
 */
public final class WifiItem {
    /**
     * Plain mutable fields; the string fields stay null until they are set.
     */
    public String ssid;
    public int level;
    public String bssid;
    public String security;
    public int signal;
    public int channel;
    public String capabilities;
    public int frequency;
    public boolean isConnected;
    /**
     * The row is shown expanded while this is set.
     */
    public boolean isSelected;
}
