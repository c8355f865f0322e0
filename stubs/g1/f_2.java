// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: a billing result;
// a is its response code (0 OK, 3 billing unavailable, 5 developer error, -1 service
// disconnected, -2 feature not supported, -3 timeout, 6 error).
package g1;

public class f_2 {
    public int a;
}
