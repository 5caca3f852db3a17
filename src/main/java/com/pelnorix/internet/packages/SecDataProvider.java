package com.pelnorix.internet.packages;

/**
 * One Ufone entry as ImpCodesFragment lists it: a code or instruction text, and its label.
 */
public class SecDataProvider {

    private String code;
    private String label;

    public SecDataProvider(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
