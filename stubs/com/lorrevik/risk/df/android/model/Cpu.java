// Stand-in for the private risk SDK's CPU model.
package com.lorrevik.risk.df.android.model;

/**
 * CPU facts; frequencies are in kHz, 0 when unknown.
 */
public class Cpu {
    private int maxFreq;
    private int minFreq;
    private int curFreq;
    private String hardware;
    private String bogomips;
    private String processor;
    private String serial;

    public void setMaxFreq(int maxFreq) {
        this.maxFreq = maxFreq;
    }

    public void setMinFreq(int minFreq) {
        this.minFreq = minFreq;
    }

    public void setCurFreq(int curFreq) {
        this.curFreq = curFreq;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setBogomips(String bogomips) {
        this.bogomips = bogomips;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "Cpu{maxFreq=" + maxFreq + ", minFreq=" + minFreq + ", curFreq=" + curFreq
                + ", hardware=" + hardware + ", bogomips=" + bogomips + ", processor=" + processor
                + ", serial=" + serial + "}";
    }
}
