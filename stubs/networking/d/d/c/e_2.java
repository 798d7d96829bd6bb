// Stand-in for the app's networking library: the priority of a request.
package d.d.c;

public enum e_2 {
    HIGH
}
