/** Stand-in for the document scanner options: gallery import, page limit, result formats and feature flags. */
package com.google.mlkit.vision.documentscanner;

public final class GmsDocumentScannerOptions {
    public final boolean galleryImportAllowed;
    public final int pageLimit;
    public final int[] resultFormats;
    public final boolean allNewFeaturesEnabled;
    public final boolean filterAllowed;
    public final boolean shadowRemovalAllowed;
    public final boolean stainRemovalAllowed;

    public GmsDocumentScannerOptions(Builder builder) {
        this.galleryImportAllowed = builder.galleryImportAllowed;
        this.pageLimit = builder.pageLimit;
        this.resultFormats = builder.resultFormats;
        this.allNewFeaturesEnabled = builder.allNewFeaturesEnabled;
        this.filterAllowed = builder.filterAllowed;
        this.shadowRemovalAllowed = builder.shadowRemovalAllowed;
        this.stainRemovalAllowed = builder.stainRemovalAllowed;
    }

    /** Stand-in for the options builder. */
    public static final class Builder {
        /**
         * Fields are set directly here, whereas the ML Kit builder uses setters and build().
         */
        public boolean galleryImportAllowed;
        public int pageLimit;
        public int[] resultFormats;
        public boolean allNewFeaturesEnabled;
        public boolean filterAllowed;
        public boolean shadowRemovalAllowed;
        public boolean stainRemovalAllowed;
    }
}
