/** Stand-in for the document scanner's result, put under extra "extra_scanning_result": its pages. */
package app.scanner;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Carries only the scanned pages; the real scanning result can also hold a PDF.
 */
public final class ScanResult implements Parcelable {
    public final List<ScanPage> pages;

    public ScanResult(List<ScanPage> pages) {
        this.pages = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(pages);
    }

    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in.createTypedArrayList(ScanPage.CREATOR));
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
}
