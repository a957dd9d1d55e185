/*
 * Gathers telephony identifiers and radio readings for the device, including IMEI, IMSI, SIM
 * details, operator data, the serving cell and signal strength, through static helpers that each
 * fetch the TelephonyManager themselves and hold no shared state. getImei and getImsi choose a
 * single-SIM or dual-SIM path from the reflective getSimCount, and fall back to the default
 * single-value TelephonyManager getter when the dual path gives nothing. Every helper catches its
 * own exceptions, logs them, and returns an empty string, 0, -1 or null rather than throwing, so a
 * failure in one reading never stops the others.
 */
package com.lorrevik.risk.df.android.device;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.lorrevik.risk.df.android.model.BaseStationInfo;

import java.lang.reflect.Method;
import java.util.List;

public class TelephonyInfo {

	protected static String getImei(Context mContext) {
		String Imei = "";
		try {
			// A slot count of 0 from a failed reflective lookup, or 1, takes the single-value
			// path; only exactly 2 tries the dual path.
			if (getSimCount(mContext) == 2) {
				Imei = getDualImei(mContext);
			} else {
				Imei = getDeviceId2(mContext);
			}
			// The dual path yields an empty string below Android M or when neither slot reports a
			// value, so the default device ID is tried again here.
			if (StringUtils.isEmpty(Imei)) {
				Imei = getDeviceId2(mContext);
			}
		} catch (Exception e) {
			Logger.printException(e);
		}
		return Imei;
	}

	/**
	 * 获取双卡IMEI值
	 */
	protected static String getDualImei(Context mContext) {
		String imei = "";
		String IMEI_1 = "";
		String IMEI_2 = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			// The system property is read as a comma-separated list; for example "A,B" gives A for
			// slot 0 and B for slot 1, while "A" alone leaves slot 1 to the per-slot getter.
			String ims = (String) (get.invoke(null, "ril.gsm.imei", ""));
			// Below Android M both values stay empty, so the method returns an empty string and
			// getImei falls back to the default ID.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!StringUtils.isEmpty(ims)) {
					String[] valueArray = ims.split(",");
					if (valueArray != null && valueArray.length > 0) {
						IMEI_1 = valueArray[0];
						if (valueArray.length > 1) {
							IMEI_2 = valueArray[1];
						} else {
							IMEI_2 = telephonyManager.getDeviceId(1);
						}
					} else {
						IMEI_1 = telephonyManager.getDeviceId(0);
						IMEI_2 = telephonyManager.getDeviceId(1);
					}
				} else {
					IMEI_1 = telephonyManager.getDeviceId(0);
					IMEI_2 = telephonyManager.getDeviceId(1);
				}
			}
		} catch (Exception e) {
			Logger.printException(e);
			// Only the second value is cleared on failure, so a first value read before the
			// exception is still returned on its own.
			IMEI_2 = "";
		}
		// Joins whatever is present: both values give "A,B", one value is returned alone, and
		// neither gives an empty string.
		if (!StringUtils.isEmpty(IMEI_1) && !StringUtils.isEmpty(IMEI_2)) {
			imei = IMEI_1 + "," + IMEI_2;
		} else if (!StringUtils.isEmpty(IMEI_1) && StringUtils.isEmpty(IMEI_2)) {
			imei = IMEI_1;
		} else if (StringUtils.isEmpty(IMEI_1) && !StringUtils.isEmpty(IMEI_2)) {
			imei = IMEI_2;
		} else {
			imei = "";
		}
		return imei;
	}

	/**
	 * 获取imei
	 */
	protected static String getDeviceId2(Context mContext) {
		String deviceId = "";
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = manager.getDeviceId();
			if (StringUtils.isEmpty(deviceId)) {
				deviceId = "";
			}
		} catch (Exception e) {
			Logger.printException(e);
			deviceId = "";
		}
		return deviceId;
	}

	/**
	 * 获取IMSI
	 */
	protected static String getImsi(Context mContext) {
		String imsi = "";
		try {
			int simCount = getSimCount(mContext);
			int activeSimCount = getActiveSimCount(mContext);
			// Both slots must report an active subscription before subscriber IDs are read for
			// each one; otherwise only the default subscription's ID is returned.
			if (simCount == 2) {
				if (activeSimCount == 2) {
					imsi = getAllSubscriberIds(mContext);
				} else {
					imsi = getSubscriberId2(mContext);
				}
			} else {
				imsi = getSubscriberId2(mContext);
			}
			if (StringUtils.isEmpty(imsi)) {
				imsi = getSubscriberId2(mContext);
			}
		} catch (Exception e) {
			Logger.printException(e);
		}
		return imsi;
	}

	/**
	 * 获取IMSI
	 */
	protected static String getSubscriberId2(Context mContext) {
		String subscriberId = "";
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			subscriberId = manager.getSubscriberId();
		} catch (Exception e) {
			Logger.printException(e);
			subscriberId = "";
		}
		return subscriberId;
	}

	/**
	 * 获取双卡IMSI
	 */
	protected static String getSubscriberIdForSub(Context context,
			int subscriptionId) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				Class<?> c = Class.forName("android.telephony.TelephonyManager");
				// The hidden per-subscription getter takes an int above Lollipop and a long on
				// Lollipop itself; below Lollipop neither branch runs and the method falls through
				// to an empty string.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
					return (String) c.getMethod("getSubscriberId",
							new Class[] { Integer.TYPE }).invoke(
							telephonyManager,
							new Object[] { Integer.valueOf(subscriptionId) });
				}
				if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
					return (String) c.getMethod("getSubscriberId",
							new Class[] { Long.TYPE }).invoke(
							telephonyManager,
							new Object[] {
									Long.valueOf(subscriptionId)});
				}
			} catch (Exception e) {
				// A reflection failure is printed here rather than logged, and the method still
				// returns an empty string.
				e.printStackTrace();
			}
		} catch (Exception e) {
			Logger.printException(e);
		}
		return "";
	}

	/**
	 * 获取双卡IMSI拼接
	 */
	protected static String getAllSubscriberIds(Context context) {
		String imsi = "";
		try {
			// Below Lollipop MR1 the subscription API is skipped and the empty string is kept, so
			// getImsi falls back to the default ID.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
				SubscriptionManager mSubscriptionManager = SubscriptionManager
						.from(context);
				List<SubscriptionInfo> subscriptionInfos = mSubscriptionManager
						.getActiveSubscriptionInfoList();
				StringBuilder sb = new StringBuilder();
				for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
					int subscriptionId = subscriptionInfo.getSubscriptionId();
					String id = getSubscriberIdForSub(context, subscriptionId);
					// Each ID is followed by a comma, and the last comma is cut off below, so two
					// subscriptions give "X,Y".
					sb.append(id).append(",");
				}
				imsi = sb.toString();
				// With no active subscriptions the builder is empty and substring throws; the
				// exception is logged and the empty string already stored in imsi is returned.
				imsi = imsi.substring(0, imsi.length() - 1);
			}
		} catch (Exception e) {
			Logger.printException(e);
		}
		return imsi;
	}

	/**
	 * 获取活动卡数
	 */
	public static int getActiveSimCount(Context context) {
		int activeSimCount = 0;
		try {
			// Before Lollipop MR1 the per-slot lookup is not used and the count stays 0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
				SubscriptionManager subscriptionManager = SubscriptionManager
						.from(context);
				// The reflective slot count is looked up again on every pass of the loop, and each
				// slot with a non-null active subscription adds one.
				for (int i = 0; i < getSimCount(context); i++) {
					SubscriptionInfo subscriptionInfo = subscriptionManager
							.getActiveSubscriptionInfoForSimSlotIndex(i);
					if (subscriptionInfo != null) {
						activeSimCount++;
					}
				}
			}
		} catch (Exception e) {
			Logger.printException(e);
		}
		return activeSimCount;
	}

	/**
	 * 获取SIM状态
	 */
	protected static int getSimState2(Context mContext) {
		int simState = 0;
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			// On failure 0 is returned in place of a state value.
			simState = manager.getSimState();
		} catch (Exception e) {
			Logger.printException(e);
			simState = 0;
		}
		return simState;
	}

	/**
	 * 获取SIMSN
	 */
	protected static String getSimSerialNumber2(Context mContext) {
		String simSN = "";
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			simSN = manager.getSimSerialNumber();
		} catch (Exception e) {
			Logger.printException(e);
			simSN = "";
		}
		return simSN;
	}

	/**
	 * 获取电话号码
	 */
	protected static String getLine1Number2(Context mContext) {
		String line1Number = "";
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			line1Number = manager.getLine1Number();
		} catch (Exception e) {
			Logger.printException(e);
			line1Number = "";
		}
		return line1Number;
	}

	/**
	 * 获取phoneType
	 */
	protected static int getPhoneType2(Context mContext) {
		int phoneType = 0;
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			phoneType = manager.getPhoneType();
		} catch (Exception e) {
			Logger.printException(e);
			phoneType = 0;
		}
		return phoneType;
	}

	/**
	 * 获取networkOperator
	 */
	protected static String getNetworkOperator2(Context mContext) {
		String networkOperator = "";
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			networkOperator = manager.getNetworkOperator();
		} catch (Exception e) {
			Logger.printException(e);
			networkOperator = "";
		}
		return networkOperator;
	}

	/**
	 * 获取networkOperatorName
	 */
	protected static String getNetworkOperatorName2(Context mContext) {
		String networkOperatorName = "";
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			networkOperatorName = manager.getNetworkOperatorName();
		} catch (Exception e) {
			Logger.printException(e);
			networkOperatorName = "";
		}
		return networkOperatorName;
	}

	/**
	 * 获取simCountryIso
	 */
	protected static String getSimCountryIso2(Context mContext) {
		String simCountryIso = "";
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			simCountryIso = manager.getSimCountryIso();
		} catch (Exception e) {
			Logger.printException(e);
			simCountryIso = "";
		}
		return simCountryIso;
	}

	/**
	 * 通过反射获取SIM卡数量
	 */
	private static int getSimCount(Context context) {
		int simCount = 0;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// The method is looked up by name on the manager's runtime class; if that lookup or
			// the call fails, 0 is returned and callers take the single-SIM path.
			Class<?> c = telephonyManager.getClass();
			Method getSimCount = c.getMethod("getSimCount");
			getSimCount.setAccessible(true);
			simCount = (int) getSimCount.invoke(telephonyManager);
		} catch (Exception e) {
			Logger.printException(e);
			simCount = 0;
		}
		return simCount;
	}

	/**
	 * 获取基站信息数据
	 */
	protected static BaseStationInfo getBaseStationInfo(Context mContext) {
		BaseStationInfo mBaseStationInfo = null;
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = mTelephonyManager.getNetworkOperator();
			// With no operator string there is no MCC or MNC to parse, so null is returned.
			if (StringUtils.isEmpty(operator)) {
				Logger.debug("getGSMBaseStationInfo operator获取为空");
				mBaseStationInfo = null;
			} else {
				int siteCode;
				int netWorkCode;
				// 移动国家代码
				int mcc = Integer.parseInt(operator.substring(0, 3));
				// 移动网络号码
				int mnc = Integer.parseInt(operator.substring(3));
				mBaseStationInfo = new BaseStationInfo();
				CellLocation cellLocation = mTelephonyManager.getCellLocation();
				if (null != cellLocation) {
					if (cellLocation instanceof CdmaCellLocation) {
						CdmaCellLocation location = (CdmaCellLocation) cellLocation;
						// 网络识别号
						netWorkCode = location.getNetworkId();
						// 基站标识号
						int baseStationId = location.getBaseStationId();
						mBaseStationInfo.setLatitude(location
								.getBaseStationLatitude());
						mBaseStationInfo.setLongitude(location
								.getBaseStationLongitude());
						// For CDMA the base station ID is divided by 16 with integer division and
						// stored as the cell ID; for example 4660 gives 291, and the network ID is
						// stored in the LAC field.
						siteCode = baseStationId / 16;
					} else {
						// Any location that is not CDMA is cast to the GSM type, which supplies
						// the LAC and the cell ID.
						GsmCellLocation location = (GsmCellLocation) cellLocation;
						// 位置区域码
						netWorkCode = location.getLac();
						// 基站标识号
						siteCode = location.getCid();
					}
				} else {
					// With no cell location the cell ID and LAC are stored as 0, while the MCC and
					// MNC are still filled in.
					siteCode = 0;
					netWorkCode = 0;
				}
				// 获取邻区基站信息
				int dBm = 0;
				List<NeighboringCellInfo> infoLists = mTelephonyManager
						.getNeighboringCellInfo();
				if (infoLists != null) {
					for (NeighboringCellInfo info : infoLists) {
						int strength = info.getRssi();
						// Each neighbor's RSSI is turned into dBm as rssi * 2 - 133, and the
						// results are added up; for example RSSI 10 and 20 give -113 and -93, so
						// -206 is stored, and no neighbors leaves 0.
						int asu = strength * 2 - 133;
						dBm = asu + dBm;
					}
				}
				mBaseStationInfo.setCid(siteCode);
				mBaseStationInfo.setLac(netWorkCode);
				mBaseStationInfo.setMnc(mnc);
				mBaseStationInfo.setMcc(mcc);
				mBaseStationInfo.setDbm(dBm);
				Logger.debug(
						"baseStationInfo=" + mBaseStationInfo.toString());
			}
		} catch (Exception e) {
			Logger.printException(e);
			mBaseStationInfo = null;
		}
		return mBaseStationInfo;
	}
	

	/**
	 * 获取信号强度
	 */
	protected static int getSignalStrengthDbm(Context mContext){
		// -1 is returned when the API level is below Jelly Bean MR1, when no cell info is
		// reported, or when no entry matches a known type.
		int mSignalStrengthDbm = -1;
		try {
			TelephonyManager manager = (TelephonyManager)mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
				List<CellInfo> infoList = manager.getAllCellInfo();
				if(infoList != null){
					// Each matching entry overwrites the previous value, so the last GSM, CDMA,
					// WCDMA or LTE entry in the list sets the result.
					for(CellInfo info : infoList){
						if(info instanceof CellInfoGsm){
							mSignalStrengthDbm = ((CellInfoGsm)info)
									.getCellSignalStrength().getDbm();
						}else if(info instanceof CellInfoCdma){
							mSignalStrengthDbm = ((CellInfoCdma)info)
									.getCellSignalStrength().getDbm();
						}else if(info instanceof CellInfoWcdma){
							// WCDMA entries only count from Jelly Bean MR2 up; on earlier levels
							// they leave the current value unchanged.
							if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
							mSignalStrengthDbm = ((CellInfoWcdma)info)
									.getCellSignalStrength().getDbm();
							}
						}else if(info instanceof CellInfoLte){
							mSignalStrengthDbm = ((CellInfoLte)info)
									.getCellSignalStrength().getDbm();
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.printException(e);
		}
		return mSignalStrengthDbm;
	}
	
}
