// Stand-in for the app's networking library: the error of a request.
package d.d.e;

public class a {

    private String message;
    private String detail;

    public String b() {
        return message;
    }

    public void e(String message) {
        this.message = message;
    }

    public void g(String detail) {
        this.detail = detail;
    }
}
