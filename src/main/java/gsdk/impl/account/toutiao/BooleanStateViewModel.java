/*
 * ViewModel holding one boolean, false until setFlag changes it, that lives as long as its
 * ViewModelStore keeps the instance.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

public class BooleanStateViewModel extends ViewModel {

    private boolean flag;

    public static ChangeQuickRedirect quickRedirect;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
