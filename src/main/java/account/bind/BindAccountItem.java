/*
 * Holds one row of the bind-account list: bound state, a checked flag, title resource, account
 * type and two icon resources. The constructor leaves checked false.
 */
package account.bind;

/**
 * 绑定帐号界面Item信息
 *
 */
public class BindAccountItem {

    /**
     * Drives the switch position and which icon the view holder shows.
     */
    public boolean bound;
    public boolean checked;
    /**
     * Passed to TextView.setText as a string resource id.
     */
    public int titleRes;
    /**
     * Compared with the type of incoming bind result events to pick the matching row.
     */
    public int accountType;
    public int checkedIcon;
    public  int uncheckedIcon;


    /**
     * Type comes before title here, unlike the field order, so arguments are easy to swap by
     * mistake.
     */
    public BindAccountItem(boolean bound, int accountType, int titleRes, int checkedIcon, int uncheckedIcon){
        this.bound = bound;
        this.accountType = accountType;
        this.titleRes = titleRes;
        this.checkedIcon = checkedIcon;
        this.uncheckedIcon = uncheckedIcon;
    }

    public int getCheckedIcon() {
        return checkedIcon;
    }

    public int getTitle() {
        return titleRes;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getUncheckedIcon() {
        return uncheckedIcon;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public void setCheckedIcon(int checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setUncheckedIcon(int uncheckedIcon) {
        this.uncheckedIcon = uncheckedIcon;
    }
}
