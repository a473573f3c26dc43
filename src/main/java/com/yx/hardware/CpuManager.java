/*
 * Reads CPU details on an Android/Linux device: the name from /proc/cpuinfo, the current frequency
 * from cpu0's sysfs file, and the maximum and minimum frequencies by running cat on cpu0's cpufreq
 * files. Read failures print a stack trace and fall back to "unknown" or "0". isFit compares the
 * maximum frequency with MIN_FIT_FREQ once and caches the answer in two static flags.
 */
package com.yx.hardware;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class CpuManager {
	public final static String UNKNOWN_CPU_NAME = "unknown";
	public final static String INVALID_FREQ = "0";
	public final static int MIN_FIT_FREQ = 1025000;

	/**
	 * sIsLoaded records whether sIsFit already holds the computed answer; both flags keep their
	 * values for as long as the class stays loaded.
	 */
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
			String data;
			// Takes the text after the colon of the first "Processor", "model name" or "Hardware"
			// line that holds a name, e.g. "Processor : ARMv7" yields "ARMv7". Newer kernels start
			// with the numeric "processor : 0" index line, which is skipped.
			while ((data = brd.readLine()) != null) {
				if (data.matches("(?i)(processor|model name|hardware)\\s*:\\s+\\D.*")) {
					name = data.split(":\\s+", 2)[1];
					break;
				}
			}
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
			// Only the first line is read and returned trimmed, as text; a missing file leaves
			// "0".
			String data = brd.readLine();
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
		String result = "";
		ProcessBuilder catCpuFreq = new ProcessBuilder("/system/bin/cat",
				"/sys/devices/system/cpu/" + "cpu0/cpufreq/cpuinfo_max_freq");
		InputStream ins;
		Process process = null;
		try {
			process = catCpuFreq.start();
			ins = process.getInputStream();
			// Reads the process output in 24-byte chunks and appends each one as text; the later
			// trim strips the trailing newline and any zero bytes left at the end of the last
			// chunk.
			byte[] buffer = new byte[24];
			while (ins.read(buffer) != -1) {
				result += new String(buffer);
			}
			ins.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Also closes the process's streams.
			if (process != null) {
				process.destroy();
			}
		}

		result = result.trim();
		// Empty output, e.g. when the file cannot be read, gives INVALID_FREQ.
		return result.isEmpty() ? INVALID_FREQ : result;
	}

	/**
	 * 获取CPU的最小频率
	 * 
	 * @return
	 */
	public static String getMinCpuFreq() {
		String result = "";
		ProcessBuilder catCpuFreq = new ProcessBuilder("/system/bin/cat",
				"/sys/devices/system/cpu/" + "cpu0/cpufreq/cpuinfo_min_freq");
		InputStream ins;
		Process process = null;
		try {
			process = catCpuFreq.start();
			ins = process.getInputStream();
			// Uses the same chunked read and trim as getMaxCpuFreq, applied to cpuinfo_min_freq.
			byte[] buffer = new byte[24];
			while (ins.read(buffer) != -1) {
				result += new String(buffer);
			}
			ins.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Also closes the process's streams.
			if (process != null) {
				process.destroy();
			}
		}

		result = result.trim();
		return result.isEmpty() ? INVALID_FREQ : result;
	}

	public static boolean isFit() {
		// The first call runs the cat process; later calls return the cached answer without
		// reading the file again.
		if (!sIsLoaded) {
			sIsFit = isMaxCpuFreqLargerThan(MIN_FIT_FREQ);
			sIsLoaded = true;
		}
		return sIsFit;
	}

	public static boolean isMaxCpuFreqLargerThan(int freq) {
		// Parses the output as an int and also returns true on equality, so "1025000" passes.
		// Output that is not a plain integer throws NumberFormatException to the caller.
		return Integer.valueOf(getMaxCpuFreq()) >= freq;
	}
}
