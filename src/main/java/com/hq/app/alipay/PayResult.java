package com.hq.app.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's pay result, read from its string form resultStatus={9000};memo={..};result={..}. A part
 * may itself hold ';' or braces: it ends only where the next part or the string begins/ends.
 */
public class PayResult {

	private static final Pattern PART = Pattern.compile(
			"(resultStatus|memo|result)=\\{(.*?)\\}(?=;(?:resultStatus|memo|result)=\\{|$)", Pattern.DOTALL);

	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		Matcher m = PART.matcher(rawResult);
		while (m.find()) {
			if ("resultStatus".equals(m.group(1))) {
				resultStatus = m.group(2);
			} else if ("result".equals(m.group(1))) {
				result = m.group(2);
			} else {
				memo = m.group(2);
			}
		}
	}

	/** "9000" paid, "8000" being confirmed, anything else not paid. */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}
}
