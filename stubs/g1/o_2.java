// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the billing results
// that SettingsActivity names.
package g1;

public class o_2 {
    public static final f_2 b = of(3);
    public static final f_2 c = of(5);
    public static final f_2 e = of(5);
    public static final f_2 f = of(-2);
    public static final f_2 g = of(-2);
    public static final f_2 i = of(0);
    public static final f_2 j = of(-1);
    public static final f_2 k = of(-3);
    public static final f_2 l = of(-2);
    public static final f_2 m = of(-2);

    private static f_2 of(int code) {
        f_2 result = new f_2();
        result.a = code;
        return result;
    }
}
