// Stand-in for the listener interface of SpinnerDialog: told the picked item and its index
// in the list the dialog was given.
package net.valnovio.spinnerdialog;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
