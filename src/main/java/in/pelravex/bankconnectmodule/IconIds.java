package in.pelravex.bankconnectmodule;

// start of class IconIds
final public class IconIds {
    public static final int navigationIcon;


    static {
        // Fixed resource ID passed to the action bar by the activity. It must match the generated
        // resources.
        navigationIcon = 2131231094;
    }
}
