package gsdk.impl.account.toutiao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The verified real name and identity number of the user, as the server returns them. */
public class RealNameInfoData implements Serializable {
    @SerializedName("real_name")
    public String realName;
    @SerializedName("identity_number")
    public String identityNumber;
}
