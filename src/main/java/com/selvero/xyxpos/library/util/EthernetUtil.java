/*
 * Reads the IPv4 address, default gateway, DNS server and netmask of the wired link. Each getter
 * first asks ConnectivityManager for a network with ethernet transport and reads its
 * LinkProperties. It falls back to the NetworkUtil helpers for the eth0 interface only when that
 * yields nothing. The getters without a Context parameter use BaseApplication.baseApplication, so
 * while it is null they answer from the fallback alone.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Wired network (eth0) details, from the system's ethernet network when there is one, else from
 * the interface itself.
 */
public class EthernetUtil {

    private static final String ETH = NetworkUtil.eth0;

    public static boolean isAvailable() {
        // Either source is enough: a connected eth0 interface counts even when no ethernet network
        // is listed by the connectivity service.
        return ethernetLink(BaseApplication.baseApplication) != null || NetworkUtil.isInterfaceConnect(ETH);
    }

    public static String getIpAddress() {
        LinkProperties link = ethernetLink(BaseApplication.baseApplication);
        LinkAddress address = link == null ? null : ipv4Address(link);
        if (address != null) {
            return address.getAddress().getHostAddress();
        }
        return NetworkUtil.getIpAddress(ETH);
    }

    /**
     * Gateway then DNS server when both are known, only the DNS server when the gateway is not,
     * nothing when neither is.
     */
    public static String[] getGatewayAndDns(Context context) {
        List<String> result = new ArrayList<>();
        LinkProperties link = ethernetLink(context);
        if (link != null) {
            String gateway = gateway(link);
            if (gateway != null) {
                result.add(gateway);
            }
            for (InetAddress dns : link.getDnsServers()) {
                if (dns instanceof Inet4Address) {
                    result.add(dns.getHostAddress());
                    break;
                }
            }
        }
        // The fallback runs only when the link gave neither a gateway nor an IPv4 DNS server;
        // anything found on the link stops it.
        if (result.isEmpty()) {
            String dns = NetworkUtil.getDnsFromIp(context);
            if (!TextUtils.isEmpty(dns)) {
                // the first server, as from the link above
                result.add(dns.split(",")[0]);
            }
        }
        // toArray with a zero-length array allocates one sized to the list, so the result has
        // zero, one or two entries.
        return result.toArray(new String[0]);
    }

    public static String getGateWay() {
        LinkProperties link = ethernetLink(BaseApplication.baseApplication);
        String gateway = link == null ? null : gateway(link);
        return gateway != null ? gateway : NetworkUtil.getLocalGATE(ETH);
    }

    public static String getNetMask() {
        LinkProperties link = ethernetLink(BaseApplication.baseApplication);
        LinkAddress address = link == null ? null : ipv4Address(link);
        if (address != null) {
            return prefixToMask(address.getPrefixLength());
        }
        return NetworkUtil.getLocalMask(ETH);
    }

    /**
     * Returns the properties of the first network in getAllNetworks with ethernet transport, or
     * null when there is no context, no connectivity service or no such network; getLinkProperties
     * can itself give null for a network that has gone away.
     */
    private static LinkProperties ethernetLink(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return cm.getLinkProperties(network);
            }
        }
        return null;
    }

    /**
     * IPv6 entries are skipped, so getHostAddress on the result gives dotted-quad text and the
     * prefix length fits a 32-bit mask.
     */
    private static LinkAddress ipv4Address(LinkProperties link) {
        for (LinkAddress address : link.getLinkAddresses()) {
            if (address.getAddress() instanceof Inet4Address) {
                return address;
            }
        }
        return null;
    }

    /**
     * Only a default route with an IPv4 gateway counts; subnet routes and IPv6 default routes are
     * passed over.
     */
    private static String gateway(LinkProperties link) {
        for (RouteInfo route : link.getRoutes()) {
            InetAddress gateway = route.getGateway();
            if (route.isDefaultRoute() && gateway instanceof Inet4Address) {
                return gateway.getHostAddress();
            }
        }
        return null;
    }

    /**
     * 24 gives "255.255.255.0".
     */
    private static String prefixToMask(int prefixLength) {
        // A long keeps the shift in range: an int shifted by 32 would be left unchanged, since int
        // shifts use only the low five bits. Prefix 24: 0xffffffff << 8 masked to 32 bits is
        // 0xffffff00. Prefix 0 gives 0.
        long mask = prefixLength == 0 ? 0 : (0xffffffffL << (32 - prefixLength)) & 0xffffffffL;
        // Each octet is shifted down to the low byte and masked with 0xff, so 0xffffff00 becomes
        // 255, 255, 255 and 0.
        return ((mask >> 24) & 0xff) + "." + ((mask >> 16) & 0xff) + "." + ((mask >> 8) & 0xff) + "." + (mask & 0xff);
    }
}
