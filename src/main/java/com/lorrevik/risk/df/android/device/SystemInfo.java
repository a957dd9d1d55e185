/*
 * Collects device and environment attributes as static helpers that each return a string, a number
 * or a model object. The attributes are network identifiers (MAC addresses, IPv4, VPN interfaces),
 * storage and memory sizes, and CPU details read from /proc and /sys. Others are hardware feature
 * flags, system properties, signing certificates and a hash of media album data. Many helpers
 * catch exceptions, log them and fall back to a default such as "", "unknown", "false", 0 or null
 * rather than throwing. Some build on others: getWifiMac tries getWlan0Mac first,
 * getBluetoothAddress hands off to getBluetoothMac from API 23, the SD card sizes check
 * isSdCardMounted, and getCpuInfo combines readCpuInfo with the three cpu0 frequency readers. No
 * state is kept between calls, so each call reads the system afresh.
 */
package com.lorrevik.risk.df.android.device;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorrevik.risk.df.android.model.Cpu;
import com.lorrevik.risk.df.android.model.UsbInfo;
import com.lorrevik.risk.df.android.util.HashUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * 设备系统信息入口类
 */
public class SystemInfo {
    /**
     * 获取本机的蓝牙Mac地址
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected static String getBluetoothMac(BluetoothAdapter ba) {
        // Returns null for a null adapter, "" when any reflective step throws, and otherwise the
        // value returned by the service object's getAddress, cast to String.
        String result = null;
        if (ba == null) {
            return result;
        }

        // getDeclaredField only sees fields declared on this exact runtime class, so a class
        // without its own mService field throws NoSuchFieldException and ends in the catch below.
        Class<? extends BluetoothAdapter> bluetoothAdapterClass = ba.getClass();//得到BluetoothAdapter的Class对象

        try {
            //IBluetooth接口中有getAddress()方法
            Class iBluetoothClass = Class.forName("android.bluetooth.IBluetooth");
            //mService是BluetoothAdapter的一个成员变量，可以通过getDeclaredField获取
            Field serviceField = bluetoothAdapterClass.getDeclaredField("mService");
            //需要设置Accessible才能读取该成员变量
            serviceField.setAccessible(true);
            //通过getMethod方法获得getAddress()的Method对象
            Method addressMethod = iBluetoothClass.getMethod("getAddress");
            // The method is looked up on the IBluetooth interface but invoked on whatever object
            // mService holds; if that field is null, invoke throws and the result becomes "".
            addressMethod.setAccessible(true);
            //调用mService对象的getAddress方法
            Object address = addressMethod.invoke(serviceField.get(ba));
            //获得返回值，即Mac地址
            result = (String) address;
        } catch (Exception e) {
            Logger.log(e);
            // "" marks a failed lookup, distinct from the null returned for a missing adapter.
            result = "";
        }

        return result;
    }

    /**
     * get wifiMac info
     *
     * @return String
     */
    protected static String getWifiMac(Context context) {
        // The wlan0 interface address is preferred; a usable one is six bytes printed as
        // "XX:XX:XX:XX:XX:XX", which is 6 × 2 hex digits plus 5 colons = 17 characters.
        String mac = getWlan0Mac();
        // getWlan0Mac gives null when there is no wlan0 interface or it fails, and "" when the
        // interface has no hardware address; both cases, and any string of another length, fall
        // back to WifiManager.
        if (StringUtils.isEmpty(mac) || mac.length() != 17) {
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // A null WifiManager or connection info throws here; the catch then leaves mac
                // holding the earlier value from getWlan0Mac.
                mac = wifi.getConnectionInfo().getMacAddress();
                if (StringUtils.isNullOrEmpty(mac)) {
                    mac = "";
                }
            } catch (Exception e) {
                Logger.log(e);
            }

        }
        return mac;
    }

    /**
     * is sd mounted
     *
     * @return boolean
     */
    protected static boolean isSdCardMounted() {
        // Only the MEDIA_MOUNTED state counts, so storage mounted read-only or absent reports
        // false and both SD card size helpers return 0.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * get ip address
     *
     * @return String
     */
    protected static String getIpAddress() {
        // Stays null when neither eth0 nor wlan0 carries an IPv4 address.
        String ipv4 = null;
        try {
            List<NetworkInterface> interfaces = Collections
                    .list(NetworkInterface.getNetworkInterfaces());
            // Interfaces are scanned in enumeration order and each match overwrites ipv4. If eth0
            // and wlan0 both have IPv4 addresses, whichever is listed later wins, and within one
            // interface the last IPv4 address wins.
            for (NetworkInterface intf : interfaces) {
                if (intf.getDisplayName().equals("eth0")) {
                    List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                    for (InetAddress addr : addrs) {
                        if (addr instanceof Inet4Address) {
                            ipv4 = addr.getHostAddress();
                        }
                    }
                } else if (intf.getDisplayName().equals("wlan0")) {
                    List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                    for (InetAddress addr : addrs) {
                        if (addr instanceof Inet4Address) {
                            ipv4 = addr.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A failure part way through returns whatever address had been found before it,
            // possibly null.
            Logger.log(ex);
        }
        return ipv4;
    }

    /**
     * get androidId
     *
     * @return String
     */
    protected static String getAndroidId(Context context) {
        // No fallback is applied; Settings.Secure.getString returns null when the value is not
        // set.
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return deviceId;
    }

    /**
     * get sdcardTotalSize
     *
     * @return long
     */
    protected static long getSdCardTotalSize() {
        // Returns 0 when external storage is not mounted.
        long blockSize = 0;
        long totalSize = 0;
        if (isSdCardMounted()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            blockSize = sf.getBlockSize();
            // blockSize is a long, so the product is computed in 64 bits. For example, 4096-byte
            // blocks × 15,000,000 blocks = 61,440,000,000 bytes, which would not fit in an int.
            totalSize = blockSize * sf.getBlockCount();
        }
        return totalSize;
    }

    /**
     * getDisplayMetrics2
     *
     * @return DisplayMetrics
     */
    protected static DisplayMetrics getDisplayMetrics2(Context context) {
        // dm starts empty and is filled in place by the default display's getMetrics with its size
        // and density.
        DisplayMetrics dm = new DisplayMetrics();
        context.getResources().getDisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }

    /**
     * get sdcardAvailableSize
     *
     * @return long
     */
    protected static long getSdCardAvailableSize() {
        // Same steps as getSdCardTotalSize but counts only the blocks StatFs reports as available
        // to applications; 0 when not mounted.
        long blockSize = 0;
        long availaSize = 0;
        if (isSdCardMounted()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            blockSize = sf.getBlockSize();
            availaSize = blockSize * sf.getAvailableBlocks();
        }
        return availaSize;
    }

    /**
     * getter method<br>
     * 获取当前使用的网络类型。
     *
     * @return String
     */
    protected static String getNetworkType(Context context) {
        // Yields "wifi", or "2g", "3g" or "4g" for a mobile connection, and "unknown" for no
        // connection, other connection types, unlisted mobile subtypes or any exception.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            // A missing active network, or one that is not connected, skips straight to the
            // "unknown" return.
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                int networkType = activeNetInfo.getType();

                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    return "wifi";
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);

                    if (tm != null) {
                        // The radio subtype is bucketed by generation; for example HSPAP returns
                        // "3g" and LTE returns "4g".
                        switch (tm.getNetworkType()) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                return "2g";
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                return "3g";
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                return "4g";
                            // UNKNOWN and any subtype not listed above break out of the switch and
                            // end at the "unknown" return.
                            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }

        return "unknown";
    }

    /**
     * getTotalMemory
     *
     * @return String
     */
    protected static String getTotalMemory() {
        // Parses the first line of /proc/meminfo. For a line such as "MemTotal:    3852456 kB",
        // ':' sits at index 8 and the first 'k' starts "kB". The text between them trims to
        // "3852456", and the result is "3852456 KB".
        String memTotal = null;
        long totalMemory = 0L;
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader("/proc/meminfo");
            // The 8-character buffer only sets the chunk size; readLine still returns the whole
            // first line.
            reader = new BufferedReader(fileReader, 8);
            String line = reader.readLine();
            if (line != null) memTotal = line;
        } catch (Exception e) {
            Logger.log(e);
        } finally {
            // Closing the BufferedReader also closes the FileReader it wraps.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
        // If the read failed, memTotal is still null here and this call throws
        // NullPointerException to the caller; the parse steps below are outside the try.
        int start = memTotal.indexOf(':');
        int end = memTotal.indexOf('k');
        memTotal = memTotal.substring(start + 1, end);
        memTotal = memTotal.trim();
        totalMemory = Integer.parseInt(memTotal);
        return totalMemory + " KB";
    }

    /**
     * getSignatureDigest
     *
     * @return String
     */
    protected static String getSignatureDigest(Context context) {
        // Hashes each signing certificate of the "android" framework package with SHA-256 and
        // joins the hex digests with commas; returns "" if anything in the outer block fails.
        StringBuilder sb = new StringBuilder();
        String digests = "";
        try {
            PackageManager pm = context.getPackageManager();
            // The package name "android" is the platform framework, so the digests describe the
            // system signing certificates, not this app's.
            PackageInfo pi = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);
            List<Signature> signatures = Arrays.asList(pi.signatures);

            for (Signature sig : signatures) {
                try {
                    MessageDigest digester = MessageDigest.getInstance("SHA-256");
                    // The digest is taken over the hex text from toCharsString encoded in the
                    // default charset, not over the raw certificate bytes.
                    digester.update(sig.toCharsString().getBytes());
                    sb.append(FileUtils.toHex(digester.digest()));
                    sb.append(",");
                } catch (Exception e) {
                    // A failed digest skips only that signature; the loop continues with the rest.
                    Logger.log(e);
                }
            }

            digests = sb.toString();
            // Drops the trailing comma, e.g. "h1,h2," becomes "h1,h2". With no signature appended,
            // substring(0, -1) throws, and the catch leaves digests as "".
            digests = digests.substring(0, digests.length() - 1);
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return digests;
    }

    /**
     * getUsbInfo
     *
     * @return UsbInfo
     */
    protected static UsbInfo getUsbInfo() {
        List<String> usbFields = new ArrayList<String>() {
            {
                add("iManufacturer");
                add("iProduct");
                add("idProduct");
                add("idVendor");
            }
        };
        // Each of the four sysfs files under the android_usb android0 node is read in its own try,
        // so a missing or unreadable file leaves only that field unset.
        UsbInfo usbInfo = new UsbInfo();
        try {
            File file = new File("/sys/devices/virtual/android_usb/android0/", "iManufacturer");
            String manufacturer = FileUtils.readFile(file);
            usbInfo.setManufacturer(manufacturer);
        } catch (Exception e) {
        }

        try {
            File file = new File("/sys/devices/virtual/android_usb/android0/", "iProduct");
            String product = FileUtils.readFile(file);
            usbInfo.setProduct(product);
        } catch (Exception e) {
        }

        try {
            File file = new File("/sys/devices/virtual/android_usb/android0/", "idProduct");
            String productId = FileUtils.readFile(file);
            usbInfo.setProductId(productId);
        } catch (Exception e) {
        }

        try {
            File file = new File("/sys/devices/virtual/android_usb/android0/", "idVendor");
            String vendorId = FileUtils.readFile(file);
            usbInfo.setVendorId(vendorId);
        } catch (Exception e) {
        }
        return usbInfo;
    }

    /**
     * getAppSignature
     *
     * @return String
     */
    protected static String getAppSignature(Context context) {
        // Concatenates the toCharsString hex text of every signature on this app's own package
        // with no separator and no hashing; "" on failure.
        String sign = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            StringBuilder signatureBuilder = new StringBuilder();
            Signature[] signatureArray = packageInfo.signatures;
            for (Signature signature : signatureArray) {
                signatureBuilder.append(signature.toCharsString());
            }
            sign = signatureBuilder.toString();
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return sign;
    }

    /**
     * getCpuInfo
     *
     * @return Cpu
     */
    protected static Cpu getCpuInfo() {
        // Text fields come from readCpuInfo's copy of /proc/cpuinfo, and the three frequencies
        // come from cpu0's cpufreq files.
        String cpuInfo = readCpuInfo();
        Cpu cpu = new Cpu();
        cpu.setMaxFreq(getCpuMaxFreq());
        cpu.setMinFreq(getCpuMinFreq());
        cpu.setCurFreq(getCpuCurFreq());

        if (cpuInfo != null) {
            String[] lines = cpuInfo.split("\n");
            if (lines != null) {
                for (String line : lines) {
                    // Splits on a colon plus any surrounding whitespace, e.g. "BogoMIPS\t: 38.40"
                    // becomes ["BogoMIPS", "38.40"].
                    String[] keyValue = line.split("\\s*:\\s*");
                    // Lines with no colon, or with an empty value (split drops trailing empty
                    // strings, so "Serial\t: " yields one element), are skipped. So are values
                    // containing another colon, which yield three or more parts.
                    if (keyValue != null && keyValue.length == 2) {
                        String key = keyValue[0];
                        String value = keyValue[1];
                        if (!StringUtils.isNullOrEmpty(key) && !StringUtils.isNullOrEmpty(value)) {
                            // Keys can repeat across cores, and each matching line overwrites the
                            // previous one, so the last occurrence is kept.
                            if (key.equalsIgnoreCase("hardware")) {
                                cpu.setHardware(value);
                            }
                            if (key.equalsIgnoreCase("bogomips")) {
                                cpu.setBogomips(value);
                            }
                            // Short processor values such as "0" or "7" are ignored; only values
                            // longer than three characters are stored, again with the last one
                            // winning.
                            if (key.equalsIgnoreCase("processor") && value.length() > 3) {
                                cpu.setProcessor(value);
                            }
                            if (key.equalsIgnoreCase("serial")) {
                                cpu.setSerial(value);
                            }
                        }
                    }
                }
            }
        }

        return cpu;
    }

    /**
     * isMobileNetworkEnabled
     *
     * @return String
     */
    protected static String isMobileNetworkEnabled(Context context) {
        // Reports "true" whenever getNetworkInfo(TYPE_MOBILE) returns an object, whatever its
        // state. It reports "false" only when the call throws, such as the NullPointerException
        // raised when no mobile network info is returned.
        String enabled = "true";
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            enabled = "true";
        } catch (Exception ex) {
            Logger.log(ex);
            enabled = "false";
        }
        return enabled;
    }

    /**
     * getBluetoothAddress
     *
     * @return String
     */
    protected static String getBluetoothAddress() {
        // Below API 23 the adapter is asked directly; from API 23 the reflective getBluetoothMac
        // is used. The result is "" when there is no default adapter or the call throws.
        String macAddress = "";
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    macAddress = adapter.getAddress();
                else {
                    macAddress = SystemInfo.getBluetoothMac(adapter);
                }
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return macAddress;
    }

    /**
     * isWifiConnected
     *
     * @return String
     */
    protected static String isWifiConnected(Context context) {
        // Returns "true" only when the wifi NetworkInfo is in the CONNECTED state, and "false"
        // otherwise or when the call throws.
        String connected = "true";
        // connectivityManager is not null-checked; if it is null the call inside the try throws
        // and the result is "false".
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            connected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()
                    == NetworkInfo.State.CONNECTED ? "true" : "false";
        } catch (Exception ex) {
            Logger.log(ex);
            connected = "false";
        }
        return connected;
    }

    /**
     * getBasebandVersion
     *
     * @return String
     */
    protected static String getBasebandVersion() {
        // Reads the "gsm.version.baseband" system property through reflection on
        // android.os.SystemProperties, passing "no message" as the default for an unset property.
        String baseband = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Object systemProperties = c.newInstance();
            Method get = c.getMethod("get", String.class, String.class);
            // If any reflective step throws, baseband keeps its initial value "".
            baseband = String.valueOf(get.invoke(systemProperties, "gsm.version.baseband", "no message"));
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return baseband;
    }

    /**
     * hasGps
     */
    protected static String hasGps(Context context) {
        // Like the other has* helpers, this returns the strings "true" or "false" rather than a
        // boolean.
        return (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS))
                ? "true"
                : "false";
    }

    /**
     * getBuildCharacteristics
     */
    protected static String getBuildCharacteristics() {
        try {
            // Reads the getprop command's standard output and trims it, so a trailing newline is
            // dropped; empty output or an exception gives "unknown".
            Process p = Runtime.getRuntime().exec("getprop ro.build.characteristics");
            String result = FileUtils.readStream(p.getInputStream());
            if (!StringUtils.isNullOrEmpty(result)) {
                return result.trim();
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }

        return "unknown";
    }

    /**
     * hasTelephony
     */
    protected static String hasTelephony(Context context) {
        return (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
                ? "true"
                : "false";
    }

    /**
     * getVmHeapSize
     */
    protected static String getVmHeapSize() {
        try {
            // Unlike getBuildCharacteristics, the output is returned untrimmed, so any trailing
            // newline from getprop stays in the value; empty output gives "unknown".
            Process p = Runtime.getRuntime().exec("getprop dalvik.vm.heapsize");
            String result = FileUtils.readStream(p.getInputStream());
            if (!StringUtils.isNullOrEmpty(result)) {
                return result;
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }

        return "unknown";
    }

    /**
     * hasNfc
     */
    protected static String hasNfc(Context context) {
        // The SDK check runs first and short-circuits, so below GINGERBREAD the feature is never
        // queried and the result is "false".
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_NFC))
                ? "true"
                : "false";
    }

    /**
     * getVmHeapStartSize
     */
    protected static String getVmHeapStartSize() {
        try {
            // Same steps as getVmHeapSize for the heap start size property, also returned
            // untrimmed.
            Process p = Runtime.getRuntime().exec("getprop dalvik.vm.heapstartsize");
            String result = FileUtils.readStream(p.getInputStream());
            if (!StringUtils.isNullOrEmpty(result)) {
                return result;
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }

        return "unknown";
    }

    /**
     * hasNfcHce
     */
    protected static String hasNfcHce(Context context) {
        // Host card emulation is only queried from KITKAT; on older releases the result is
        // "false".
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION))
                ? "true"
                : "false";
    }

    /**
     * getVmHeapGrowthLimit
     */
    protected static String getVmHeapGrowthLimit() {
        try {
            // Same steps as getVmHeapSize for the heap growth limit property, also returned
            // untrimmed.
            Process p = Runtime.getRuntime().exec("getprop dalvik.vm.heapgrowthlimit");
            String result = FileUtils.readStream(p.getInputStream());
            if (!StringUtils.isNullOrEmpty(result)) {
                return result;
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }

        return "unknown";
    }

    /**
     * hasBluetooth
     */
    protected static String hasBluetooth(Context context) {
        // Three outcomes: "false" without the Bluetooth feature, "true (Bluetooth 4.0)" when
        // Bluetooth LE is present on JELLY_BEAN_MR2 or later, and plain "true" otherwise.
        String result = "true";
        if (!(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH))) {
            result = "false";
        } else {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) && context.getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                result = "true (Bluetooth 4.0)";
            }
        }
        return result;
    }

    /**
     * getTtyDrivers
     */
    protected static String getTtyDrivers() {
        String driveres = "";
        File tty_set = new File("/proc/tty/drivers");
        // A missing or unreadable file returns "".
        if (tty_set.exists() && tty_set.canRead()) {
            // File.length() is 0 for proc files, so the file is read in chunks until its end.
            byte[] drivers_buffer = new byte[1024];
            try {
                InputStream ins = new FileInputStream(tty_set);
                int len;
                while ((len = ins.read(drivers_buffer)) != -1) {
                    driveres = driveres + new String(drivers_buffer, 0, len);
                }
                ins.close();
            } catch (Exception ex) {
            }
        }
        return driveres;
    }

    /**
     * hasWifiDirect
     */
    protected static String hasWifiDirect(Context context) {
        // Wi-Fi Direct is only queried from ICE_CREAM_SANDWICH; earlier releases report "false".
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT))
                ? "true"
                : "false";
    }

    protected static String isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Interfaces that are down or have no addresses are skipped, so an idle tunnel
                    // device does not count.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    // Only the exact names tun0 and ppp0 are recognised; any other interface name,
                    // e.g. tun1, does not count.
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return "true";
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including errors, is printed and the method falls through to "false".
            e.printStackTrace();
        }

        return "false";
    }

    /**
     * hasUsbHost
     */
    protected static String hasUsbHost(Context context) {
        // USB host support is only queried from HONEYCOMB_MR1; earlier releases report "false".
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) && (context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_USB_HOST)))
                ? "true"
                : "false";
    }

    /**
     * get wlan0 mac
     */
    private static String getWlan0Mac() {
        // Returns the wlan0 hardware address as uppercase colon-separated hex, "" when the
        // interface has no hardware address, and null when there is no wlan0 or listing fails.
        try {
            List<NetworkInterface> interfaceList = Collections
                    .list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaceList) {
                // The interface name is compared without regard to case.
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = networkInterface.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : mac) {
                        // %02X formats a negative byte as its unsigned value, e.g. 0x1A gives
                        // "1A:" and -1 gives "FF:".
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        // Removes the final colon, so six bytes come out as the 17 characters
                        // getWifiMac checks for.
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return null;
    }

    /**
     * hasUsbAccessory
     */
    protected static String hasUsbAccessory(Context context) {
        // USB accessory support is only queried from HONEYCOMB_MR1; earlier releases report
        // "false".
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) && (context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)))
                ? "true"
                : "false";
    }

    /**
     * get cpu info
     *
     * @return String
     */
    private static String readCpuInfo() {
        // Returns the whole file text, or whatever had been read before a failure, possibly "".
        String result = "";
        Process process = null;
        try {
            // The file is read through a cat subprocess in chunks of up to 24 bytes; only the bytes
            // each read returns are appended to the result.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            int len;
            while ((len = in.read(re)) != -1) {
                // Each chunk is decoded on its own with the default charset and appended.
                result = result + new String(re, 0, len);
            }
            in.close();
        } catch (Exception ex) {
            Logger.log(ex);
        } finally {
            // Destroying the process also closes its streams.
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * get audio album info
     *
     * @return String
     */
    protected static String getAlbumInfoHash(Context context) {
        // Returns "" without the WRITE_EXTERNAL_STORAGE permission or on any exception; otherwise
        // returns HashUtils.hash of up to ten "album:songs" pairs.
        Cursor cursor = null;
        try {
            String result = "";
            // requires the external storage permission
            if (!FileUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                return "";
            }

            // the contentprovider query album info
            final String[] cols =
                    {MediaStore.Audio.Albums._ID, MediaStore.Audio.AlbumColumns.ARTIST,
                            MediaStore.Audio.AlbumColumns.ALBUM, MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS};

            String where = null;
            String[] whereVal = null;
            // Rows are sorted by artist and then by album, so the first ten albums taken below are
            // fixed by that order.
            cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, cols, where, whereVal, MediaStore.Audio.AlbumColumns.ARTIST + ", " + MediaStore.Audio.AlbumColumns.ALBUM);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int count = 0;
                    do {
                        String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AlbumColumns.ALBUM));
                        int numSongs = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS));
                        // Only the first ten rows are appended; the loop still walks the remaining
                        // rows without using them.
                        if (count < 10) {
                            result += albumName + ":" + numSongs + ",";
                            count++;
                        }
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }

            if (result.length() > 0) {
                // Drops the trailing comma, e.g. "Blue:12,Red:9," becomes "Blue:12,Red:9". With no
                // albums the empty string is still passed to HashUtils.hash.
                result = result.substring(0, result.length() - 1);
            }
            return HashUtils.hash(result);
        } catch (Exception ex) {
            Logger.log(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return "";
    }

    /**
     * 获取CPU最大频率（单位KHZ）
     *
     * @return 0 表示读取属性失败
     */
    private static int getCpuMaxFreq() {
        // Reads the maximum frequency of cpu0 in kHz, e.g. a first line "1804800" gives 1804800; 0
        // when the file is missing or an IOException occurs.
        int result = 0;
        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
            if (fr != null) {
                br = new BufferedReader(fr);
                if (br != null) {
                    // Only FileNotFoundException and IOException are caught here, so a null first
                    // line or non-numeric text throws out to getCpuInfo. getCpuMinFreq and
                    // getCpuCurFreq catch Exception instead.
                    String line = br.readLine().trim();
                    result = Integer.parseInt(line);
                }
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException e) {
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    public static String getScreenBrightness(Context context) {
        // The setting is read with 125 as its default, so a missing setting gives "125"; "0"
        // appears only when the read throws.
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return brightness + "";
    }

    /**
     * Reads cpu0's minimum frequency in kHz; any exception, including a parse failure, leaves 0.
     */
    private static int getCpuMinFreq() {
        int result = 0;
        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
            if (fr != null) {
                br = new BufferedReader(fr);
                if (br != null) {
                    String line = br.readLine().trim();
                    result = Integer.parseInt(line);
                }
            }
        } catch (FileNotFoundException ex) {
        } catch (Exception e) {
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                Logger.log(e);
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger.log(e);
                }
            }
        }

        return result;
    }

    public static String getScreenBrightnessMode(Context context) {
        // getInt without a default throws when the setting is missing, which leaves "". Mode
        // values other than manual or automatic also give "".
        String result = "";
        try {
            int mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                result = "MANUAL";
            } else if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                result = "AUTOMATIC";
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return result;
    }

    /**
     * 获取CPU当前频率（单位KHZ）
     *
     * @return 0 表示读取属性失败
     */
    private static int getCpuCurFreq() {
        // Reads cpu0's current scaling frequency in kHz, so the value reflects that core at the
        // moment of the call; any failure leaves 0.
        int result = 0;
        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            if (fr != null) {
                br = new BufferedReader(fr);
                if (br != null) {
                    String line = br.readLine().trim();
                    result = Integer.parseInt(line);
                }
            }
        } catch (FileNotFoundException ex) {
        } catch (Exception e) {
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (Exception e) {
            }

            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
        }

        return result;
    }
}
