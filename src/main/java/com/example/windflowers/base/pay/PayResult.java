/*
 * Extracts resultStatus and result from Alipay's reply string. Other keys such as memo are matched
 * and ignored, and null input leaves both fields null.
 */
package com.example.windflowers.base.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝返回的结果：resultStatus={..};result={..};memo={..}
 */
public class PayResult {

	/**
	 * The lazy .*? and the lookahead for ; or end of string let a value contain braces. For
	 * example, resultStatus={1};memo={x} gives group 1 "resultStatus" and group 2 "1".
	 */
	private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;|$)", Pattern.DOTALL);

	private String resultStatus;
	private String result;

	public PayResult(String raw) {
		if (raw == null) {
			return;
		}
		Matcher matcher = FIELD.matcher(raw);
		while (matcher.find()) {
			if (matcher.group(1).equals("resultStatus")) {
				resultStatus = matcher.group(2);
			} else if (matcher.group(1).equals("result")) {
				result = matcher.group(2);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
