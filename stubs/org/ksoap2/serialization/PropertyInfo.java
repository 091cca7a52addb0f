// Replaces org.ksoap2.serialization.PropertyInfo (ksoap2-android, served by no registry here):
// a small replacement written from the app's callers. One named request value.
package org.ksoap2.serialization;

public class PropertyInfo {

    /**
     * Unlike ksoap2's PropertyInfo, this keeps no type or namespace.
     */
    private String name;
    private Object value;

    public PropertyInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
