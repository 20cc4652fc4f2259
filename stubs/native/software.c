/*
 * Stand-in for the app's missing native library "software". Its values are neutral stand-ins,
 * not the hidden originals: header names, ad ids and keys that let the Java code run.
 */
#include <jni.h>

#define STR(cls, name, value) \
    JNIEXPORT jstring JNICALL Java_vpn247_software_##cls##_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, value); \
    }

STR(network_data_BaseService, getHeader, "x-signature")
STR(network_data_BaseService, getDeviceType, "x-device-type")
STR(network_data_BaseService, getAppId, "x-app-id")
STR(network_data_BaseService, getAppPackage, "x-app-package")
STR(network_data_BaseService, getDeviceToken, "x-device-token")
STR(network_data_BaseService, getToken, "x-token")
STR(network_data_BaseService, getVersion, "x-version")
STR(network_data_BaseService, getCountryCode, "x-country-code")
STR(network_data_BaseService, getDeviceId, "x-device-id")
STR(network_data_BaseService, getConnectKey, "x-connect-key")
STR(network_data_BaseService, getCarrier, "x-carrier")
STR(network_data_BaseService, service, "vpn247#standin")
STR(network_data_BaseService, Ignoringaction, "standin")
STR(util_MacosUtils, server, "standin-server-key")
STR(util_PromoVoucherEncrypt, ivTest, "standin-iv-16byt")
STR(util_PromoVoucherEncrypt, ProtonVPNAPIKEY, "standin")
STR(common_AdUnitUltils, admobInterstitial, "standin-interstitial")
STR(common_AdUnitUltils, admobBanner, "standin-banner")
STR(common_AdUnitUltils, admobNative, "standin-native")
STR(common_AdUnitUltils, admobReward, "standin-reward")
STR(common_AdUnitUltils, baseCode64License, "standin-license")
STR(common_AdUnitUltils, admobPublisher, "standin-publisher")
STR(common_AdUnitUltils, merchantId, "standin-merchant")
STR(model_FirebaseRemoteConfigModel, getDefaultConfig,
    "client\ndev tun\nproto udp\nremote #subdomain#.vpn247.example 1194\nnobind\nauth-user-pass\ncipher AES-256-GCM\nverb 3\n")
