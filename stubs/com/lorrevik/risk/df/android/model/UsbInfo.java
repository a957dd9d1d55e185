// Stand-in for the private risk SDK's USB identity model.
package com.lorrevik.risk.df.android.model;

/**
 * USB gadget identity of the device.
 */
public class UsbInfo {
    private String manufacturer;
    private String product;
    private String productId;
    private String vendorId;

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public String toString() {
        return "UsbInfo{manufacturer=" + manufacturer + ", product=" + product
                + ", productId=" + productId + ", vendorId=" + vendorId + "}";
    }
}
