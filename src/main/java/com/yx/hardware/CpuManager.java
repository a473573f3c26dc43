package com.yx.hardware;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads CPU details from /proc and sysfs. Missing files and I/O errors fall back to a default
 * value instead of throwing.
 */
public class CpuManager {
	public final static String UNKNOWN_CPU_NAME = "unknown";
	public final static String INVALID_FREQ = "0";
	/**
	 * Compared against cpuinfo_max_freq, which the kernel reports in kHz, so this is about 1.025
	 * GHz.
	 */
	public final static int MIN_FIT_FREQ = 1025000;

	private static boolean sIsLoaded = false;
	private static boolean sIsFit = false;
	private static final String sdktestma = "1054922587";
	/**
	 * 获取CPU名字
	 * 
	 * @return
	 */
	public static String getCpuName() {
		String name = UNKNOWN_CPU_NAME;
		FileReader reader = null;
		BufferedReader brd = null;
		String fileName = "/proc/cpuinfo";
		try {
			reader = new FileReader(fileName);
			brd = new BufferedReader(reader);
			String data = brd.readLine();
			// Takes the text after the first colon and its whitespace, e.g. "Processor : ARMv7"
			// yields "ARMv7". A null line or one without that separator throws an unchecked
			// exception out of the method.
			name = data.split(":\\s+", 2)[1];
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (brd != null) {
					brd.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return name;
	}

	/**
	 * 获取当前的CPU频率
	 * 
	 * @return
	 */
	public static String getCurrentCpuFreq() {
		String curFreq = "0";
		FileReader reader = null;
		BufferedReader brd = null;
		String fileName = "/sys/devices/system/cpu/cpu0/cpufreq/"
				+ "scaling_cur_freq";
		try {
			reader = new FileReader(fileName);
			brd = new BufferedReader(reader);
			String data = brd.readLine();
			// Stays "0" when the file cannot be opened or read.
			curFreq = data.trim();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (brd != null) {
					brd.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return curFreq;
	}

	/**
	 * 获取CPU的最大频率
	 * 
	 * @return
	 */
	public static String getMaxCpuFreq() {
		String result = INVALID_FREQ;
		ProcessBuilder catCpuFreq = new ProcessBuilder("/system/bin/cat",
				"/sys/devices/system/cpu/" + "cpu0/cpufreq/cpuinfo_max_freq");
		InputStream ins;
		try {
			ins = catCpuFreq.start().getInputStream();
			byte[] buffer = new byte[24];
			while (ins.read(buffer) != -1) {
				result += new String(buffer);
			}
			ins.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result.trim();
	}

	/**
	 * 获取CPU的最小频率
	 * 
	 * @return
	 */
	public static String getMinCpuFreq() {
		String result = INVALID_FREQ;
		ProcessBuilder catCpuFreq = new ProcessBuilder("/system/bin/cat",
				"/sys/devices/system/cpu/" + "cpu0/cpufreq/cpuinfo_min_freq");
		InputStream ins;
		try {
			ins = catCpuFreq.start().getInputStream();
			byte[] buffer = new byte[24];
			while (ins.read(buffer) != -1) {
				result += new String(buffer);
			}
			ins.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result.trim();
	}

	/**
	 * Computes the result on the first call only. Later calls return the cached value without
	 * rereading.
	 */
	public static boolean isFit() {
		if (!sIsLoaded) {
			sIsFit = isMaxCpuFreqLargerThan(MIN_FIT_FREQ);
			sIsLoaded = true;
		}
		return sIsFit;
	}

	public static boolean isMaxCpuFreqLargerThan(int freq) {
		// Integer.valueOf throws NumberFormatException when the text is not a plain integer.
		return Integer.valueOf(getMaxCpuFreq()) >= freq;
	}
}
