package config;

/**
 * Holds what billing and remote config decide. Neither service is reachable here: the user is
 * never premium and the app-open flag stays FALSE (app-open ads allowed).
 */
public final class RemoteConfigHolder {
    /**
     * The single shared instance; the private constructor allows no other.
     */
    public static final RemoteConfigHolder instance = new RemoteConfigHolder();

    public boolean premium;
    /**
     * Boxed, so a caller of getFlag must allow for null if the field is ever reassigned.
     */
    public Boolean flag = Boolean.FALSE;

    private RemoteConfigHolder() {
    }

    public boolean isPremium() {
        return premium;
    }

    public Boolean getFlag() {
        return flag;
    }
}
