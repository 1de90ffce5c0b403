package ir.selnerex.customer.Models;

import android.content.Context;

import java.io.File;

/**
 * Process-wide singleton that knows where each provider's photo is kept on the device.
 */
public class ProviderLab {

    private static ProviderLab sProviderLab;
    private final Context mContext;

    public static ProviderLab get(Context context) {
        if (sProviderLab == null) {
            sProviderLab = new ProviderLab(context);
        }
        return sProviderLab;
    }

    private ProviderLab(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * One file per provider id in the app's files directory, e.g. id 12 gives IMG_12.jpg.
     */
    public File getPhotoFile(ProviderModel provider) {
        return new File(mContext.getFilesDir(), "IMG_" + provider.getId() + ".jpg");
    }
}
