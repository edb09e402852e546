// Stand-in for the CS2J converter's support library (CS2JNet), which is not served by any registry:
// a holder that plays the part of a C# ref/out argument.
package CS2JNet.System;

public class RefObject<T> {
    private T value;

    public RefObject() {
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
