/*
 * Builds a cache file name from an image URI's String hashCode, in the form prefix_hash.suffix.
 */
package com.nostra13.universalimageloader.cache.disc.naming;

import android.annotation.SuppressLint;

public class HashCodePrefixAndSuffixFileNameGenerator implements FileNameGenerator {
    private final String prefix;
    private final String suffix;

    public HashCodePrefixAndSuffixFileNameGenerator() {
        this("", "");
    }

    public HashCodePrefixAndSuffixFileNameGenerator(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String generate(String imageUri) {
        // For example, prefix "img", suffix "jpg" and a hash of -123 give "img_-123.jpg";
        // different URIs with the same hash get the same name.
        return String.format("%s_%d.%s",prefix,imageUri.hashCode(),suffix);
    }
}
