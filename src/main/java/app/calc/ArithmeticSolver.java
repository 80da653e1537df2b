/*
 * Turns a two-operand arithmetic expression into a HistoryEntry that lays out the pen-and-paper
 * working. Each piece of text, line, brace or symbol comes as a string from the drawing formatters
 * at a column and row, and the pieces are joined with spaces into entry.formatted, alongside the
 * row count, width and result text. parseExpression matches the input and dispatches to
 * addOrSubtract, divide2 or multiply, while the static helpers normalize operand strings and
 * compute alignment offsets. divide2 reads the mutable precision and divisionMode fields and the
 * activity's locale, so those settings must be in place before it runs.
 */
package app.calc;

import android.app.Activity;

import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_views.PrecisionDialog.DivisionMode;
import com.PelroTra.DivisionCalculator.R;

import drawing.BraceAnnotation;
import drawing.ExpressionFormatter;
import drawing.LineAnnotation;
import drawing.SymbolFormatter;
import history.HistoryEntry;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only the activity and the two division settings; each public operation builds and returns
 * a new HistoryEntry.
 */
@SuppressWarnings("WeakerAccess")
public class ArithmeticSolver {

	/**
	 * Used for the locale in detectNotation and for the error string shown on division by zero.
	 */
	final Activity activity;
	/**
	 * In modulo mode the division is done without decimal places.
	 */
	public DivisionMode divisionMode;
	/**
	 * Number of decimal places divide2 keeps, rounding toward negative infinity; divide2 sets it
	 * to 0 whenever divisionMode is MOD, and it stays 0 until set again.
	 */
	@SuppressWarnings("SpellCheckingInspection") public int precision;

	/**
	 * Defaults are five decimal places in ordinary division mode.
	 */
	public ArithmeticSolver(Activity activity) {
		precision = 5;
		divisionMode = DivisionMode.DIV;
		this.activity = activity;
	}

	/**
	 * Uses a point as decimal separator and makes sure every operand contains one.
	 */
	public static String[] normalizeDecimals(String... operands) {
		String[] operands2 = new String[operands.length];
		for (int i = 0; i < operands.length; ++i) {
			// Commas become points and whole numbers get a trailing point, so "12,5" gives "12.5"
			// and "7" gives "7."; normalizeMinus strips that trailing point again.
			operands2[i] = operands[i].replace(',', '.');
			if (!(operands2[i].contains(".")))
				operands2[i] += ".";
		}
		return operands2;
	}

	/**
	 * Removes trailing zero digits from a whole number (e.g. 1200 -> 12); zero and numbers with decimals stay unchanged.
	 */
	public static BigDecimal trimTrailingZeros(BigDecimal product) {
		// Zero must return here, because 0 mod 10 is always 0 and the loop below would keep
		// dividing without end.
		if (product.signum() == 0)
			return product;
		ScaledDecimal res1 = new ScaledDecimal(product);
		// ScaledDecimal never yields a negative scale, so only whole values, with scale 0, are
		// trimmed.
		if (res1.scale <= 0) {
			boolean nonZeroFound = false;
			while (!nonZeroFound) {
				// For 1200 the last digit is 0 twice, giving 120 then 12, and 12 mod 10 = 2 ends
				// the loop; BigInteger.mod is never negative, so a negative input is handled the
				// same way.
				nonZeroFound = !product.toBigInteger().mod(BigInteger.TEN).equals(BigInteger.ZERO);
				if (!nonZeroFound)
					product = product.divide(BigDecimal.TEN);
			}
		}
		return product;
	}

	/**
	 * Returns for every operand how far it has to be shifted so that the integer parts of all operands are right-aligned.
	 */
	public static int[] alignIntegerDigits(String... operands2) {
		int[] heights = new int[operands2.length];
		int maxLeng = 0;
		for (String operand : operands2) {
			// The integer part is the text before the first point, including any minus sign; for
			// "12.5", "3." and "15.5" the lengths 2, 1, 2 yield offsets 0, 1, 0.
			int leng2 = operand.split("\\.")[0].length();
			if (leng2 > maxLeng) {
				maxLeng = leng2;
			}
		}
		for (int i = 0; i < operands2.length; ++i) {
			heights[i] = maxLeng - operands2[i].split("\\.")[0].length();
		}
		return heights;
	}

	/**
	 * Chooses the long-division layout from the language first, then from three country lists, and
	 * finally from an exact match with French or English Canada, since "ca" is in no list.
	 */
	private Notation detectNotation() {
		Notation notation = Notation.DEFAULT;
		Locale locale = activity.getResources().getConfiguration().locale;
		String language = locale.getLanguage().toLowerCase();
		// contains is used rather than equals, so any language code holding one of these letter
		// pairs matches.
		if ((language.contains("en")) || (language.contains("ja")) || (language.contains("th")) || (language.contains("zh")) || (language.contains("ko"))) {
			notation = Notation.ENGLISH;
		} else if (language.contains("de")) {
			notation = Notation.GERMAN;
		}
		// the country takes precedence over the language
		String country = locale.getCountry().toLowerCase();
		String[] symb_comWF = {"mx", "us", "uk", "cn", "jp", "in"};
		String[] sym_de = {"de", "dk", "no", "mk", "pl", "hr", "si", "hu", "cz", "sk", "vn", "rs", "nl"};
		String[] symb_decomFW = {"br", "py", "ve", "uy", "co", "es", "it", "fr",
				"pt", "lt", "ro", "tr", "gr", "be", "ua", "ru", "ir", "mn"};
		// The lists are searched in this order, and the first match returns at once.
		for (String aSymb_decomFW : symb_decomFW) {
			if (aSymb_decomFW.equals(country)) {
				return Notation.DEFAULT;
			}
		}
		for (String aSymb_comWF : symb_comWF) {
			if (aSymb_comWF.equals(country)) {
				return Notation.ENGLISH;
			}
		}
		for (String aSym_de : sym_de) {
			if (aSym_de.equals(country)) {
				return Notation.GERMAN;
			}
		}
		// Locale.equals compares the whole locale, so fr_CA maps to DEFAULT and en_CA to ENGLISH,
		// while other Canadian locales keep the language-based choice.
		if (locale.equals(Locale.CANADA_FRENCH)) {
			return Notation.DEFAULT;
		} else if (locale.equals(Locale.CANADA)) {
			return Notation.ENGLISH;
		} else {
			return notation;
		}
	}

	// Gets the maximum number of digits in an operand
	public static int maxDigitCount(String... operands) {
		int maxDigits = 0;
		for (String operand : operands) {
			// The length tested includes any point, but the stored count drops points; minus signs
			// count either way.
			if (operand.length() > maxDigits) {
				maxDigits = operand.replaceAll("\\.", "").length();
			}
		}
		return maxDigits;
	}

	public static boolean hasFraction(BigDecimal bd) {
		// ScaledDecimal's scale is the fewest decimal places that represent the value, so 2.50
		// counts as a fraction and 3.000 does not.
		ScaledDecimal result = new ScaledDecimal(bd);
		return result.scale != 0;
	}

	// Replaces different minus symbols with a single symbol and removes a trailing decimal point
	public static String[] normalizeMinus(String... operands) {
		String[] operandsNormalized = new String[operands.length];
		for (int i = 0; i < operands.length; ++i) {
			// Both the minus sign U+2212 and the ASCII hyphen become the en dash, the same
			// character parseExpression accepts for subtraction.
			operandsNormalized[i] = operands[i].replace('−', '–');
			operandsNormalized[i] = operandsNormalized[i].replace('-', '–');
			// Drops the point normalizeDecimals added, so "7." is shown as "7"; each operand must
			// be non-empty.
			if (operandsNormalized[i].charAt(operandsNormalized[i].length() - 1) == '.') {
				operandsNormalized[i] = operandsNormalized[i].substring(0, operandsNormalized[i].length() - 1);
			}
		}
		return operandsNormalized;
	}

	public HistoryEntry parseExpression(String expr) {
		// Only unsigned numbers such as "12", "5." or ".5" are accepted, one on each side of a
		// single operator from × ÷ + –, with no spaces; group 1 is the left operand, group 4 the
		// operator and group 5 the right operand.
		Pattern opPattern = Pattern.compile("(([\\d]+\\.?[\\d]*)|(\\.[\\d]+))([×÷+–])(([\\d]+\\.?[\\d]*)|(\\.[\\d]+))");
		Matcher m = opPattern.matcher(expr);
		// Any other text, including signed numbers or more than one operator, yields null.
		if (!m.matches())
			return null;
		BigDecimal operand1 = new BigDecimal(m.group(1));
		BigDecimal operand2 = new BigDecimal(m.group(5));
		char operator = m.group(4).charAt(0);
		switch (operator) {
			case '×': return multiply(operand1, operand2);
			case '÷': return divide2(operand1, operand2);
			case '+': return add(operand1, operand2);
			case '–': return subtract(operand1, operand2);
			default: return null;
		}
	}

	/**
	 * Lays out a written addition: both operands, the result, the sum line and the operator sign.
	 */
	public HistoryEntry add(BigDecimal operand1, BigDecimal operand2) {
		return addOrSubtract(operand1, operand2, true);
	}

	public HistoryEntry addOrSubtract(BigDecimal operand1, BigDecimal operand2, boolean add) {
		HistoryEntry entry = new HistoryEntry();
		// Subtraction adds the negated second operand, so both operations share the layout below.
		BigDecimal result = add ? operand1.add(operand2) : operand1.add(operand2.negate());
		int maxDigits = maxDigitCount(operand1.toPlainString(), operand2.toPlainString(), result.toPlainString());
		String[] operands2 = normalizeDecimals(operand1.toPlainString(), operand2.toPlainString(), result.toPlainString());
		// For 12.5 + 3 the strings "12.5", "3." and "15.5" give offsets 0, 1, 0, so after the
		// cleanup of minus signs and points the rows start at columns 1, 2 and 1.
		int[] positional_heights = alignIntegerDigits(operands2);
		String[] operands2_normalized = normalizeMinus(operands2);
		// Column 0 is left free for the operator sign, which is placed at row 0.5 between the two
		// operands; the line is drawn along row 1.
		entry.width = maxDigits + 1;
		entry.rows = positional_heights.length;
		entry.result = result.toPlainString();
		entry.formatted = ExpressionFormatter.format(positional_heights[0] + 1, 0, operands2_normalized[0]) + ' ' +
				ExpressionFormatter.format(positional_heights[1] + 1, 1, operands2_normalized[1]) + ' ' +
				ExpressionFormatter.format(positional_heights[2] + 1, 2, operands2_normalized[2]) + ' ' +
				LineAnnotation.draw(0, 1, entry.width, 1, "c1") + ' ' +
				SymbolFormatter.format(0.0f, 0.5f, add ? '+' : '–', "c1");
		return entry;
	}

	/**
	 * Lays out a written long division in the notation of the user's locale,
	 * including the remainder and the marking of a repeating decimal part.
	 */
	public HistoryEntry divide2(BigDecimal minuend, BigDecimal divisor) {
		Notation notation = detectNotation();
		HistoryEntry entry = new HistoryEntry();
		// Division by zero returns a single text row with the error string and an empty result.
		if (divisor.compareTo(BigDecimal.ZERO) == 0) {
			entry.rows = 1;
			String divisionExpression = minuend.toPlainString() + "÷" + divisor.toPlainString() + "=" + activity.getString(R.string.error);
			entry.formatted = ExpressionFormatter.format(0, 0, divisionExpression);
			entry.result = "";
			entry.width = divisionExpression.length();
			return entry;
		}
		ScaledDecimal scaledOperand1 = new ScaledDecimal(minuend);
		ScaledDecimal scaledOperand2 = new ScaledDecimal(divisor);
		// In modulo mode the quotient is cut to a whole number, so 7 ÷ 2 gives 3 and the remainder
		// 1 is shown later.
		if (divisionMode == DivisionMode.MOD) {
			precision = 0;
		}
		// FLOOR truncates the positive operands that parseExpression passes, so 2 ÷ 3 with five
		// places gives 0.66666.
		BigDecimal quotient = minuend.divide(divisor, precision, RoundingMode.FLOOR);
		// A quotient that rounds to zero, such as 1 ÷ 3 in modulo mode, is shown as the single
		// line "1÷3=0" with no layout.
		if (quotient.compareTo(BigDecimal.ZERO) == 0) {
			entry.rows = 1;
			String divisionExpression = minuend.toPlainString() + "÷" + divisor.toPlainString() + "=0";
			entry.formatted = ExpressionFormatter.format(0, 0, divisionExpression);
			entry.result = "0";
			entry.width = divisionExpression.length();
			return entry;
		}
		boolean l_and_r_decimal = scaledOperand2.hasScale() || scaledOperand1.hasScale();
		// both operands are scaled to whole numbers
		BigDecimal factor = BigDecimal.TEN.pow(Math.max(scaledOperand1.scale, scaledOperand2.scale));
		// For 1.5 ÷ 0.25 the scales are 1 and 2, so the factor is 100 and the division is laid out
		// as 150 ÷ 25; because the factor covers both scales, toBigInteger drops nothing.
		BigDecimal l = new BigDecimal(minuend.multiply(factor).toBigInteger());
		BigDecimal r = new BigDecimal(divisor.multiply(factor).toBigInteger());
		// noRemainder is true when the rounded quotient is whole, as in modulo mode or 6 ÷ 3, and
		// only then is an "r" remainder label possible.
		boolean noRemainder = !hasFraction(quotient);
		String q2 = l.toPlainString();
		// Keeps the scaled dividend as it was before any zeros are appended, for the header row.
		BigDecimal q2i = new BigDecimal(q2);
		// leading zeros of the quotient need as many zeros appended to the dividend
		int decimalZeros = 0;
		// The count includes the zero before the point: 1 ÷ 20 gives 0.05000, whose digits
		// "005000" start with two zeros, so the dividend text becomes "1.00".
		Matcher decimalZeroMatch = Pattern.compile("(0*)\\d+").matcher(quotient.toPlainString().replaceAll("\\D", ""));
		if (decimalZeroMatch.matches()) {
			decimalZeros += decimalZeroMatch.group(1).length();
		}
		if (decimalZeros > 0) {
			q2 += ".";
			for (int ii = 0; ii < decimalZeros; ++ii) {
				q2 += "0";
			}
		}
		// a row for the scaled expression is added on top if an operand has decimals
		int topRow = l_and_r_decimal ? 2 : 0;
		int divisorOffset;
		int englishShift;
		// The English layout writes the divisor left of the dividend, so the dividend moves right
		// by the divisor's length and down one row to leave the top row for the quotient.
		if (notation == Notation.ENGLISH) {
			divisorOffset = r.toPlainString().length();
			englishShift = 1;
		} else {
			divisorOffset = 0;
			englishShift = 0;
		}
		StringBuilder expression = new StringBuilder();
		int dividendColumn = divisorOffset + 1;
		int dividendRow = topRow + englishShift;
		expression.append(ExpressionFormatter.format(dividendColumn, dividendRow, q2)).append(' ');
		String quotientPlain = quotient.toPlainString();
		// A whole quotient is shown by its unscaled digits, so 6 ÷ 3 gives "2" rather than
		// "2.00000".
		String quotientText = noRemainder ? new ScaledDecimal(quotient).unscaled.toString() : quotientPlain;
		String dividendDigits = q2.replaceAll("\\D", "");
		String quotientDigits = quotientText.replaceAll("\\D", "");
		BigDecimal remainder = BigDecimal.ZERO;
		int quotientLength;
		// quotientLength bounds the loop over quotient digits and later the shown text. Below one,
		// trailing zeros are cut and the point is not counted, so 0.05000 gives 3; otherwise it is
		// the digits without trailing zeros plus one for the point, so 1.75000 gives 4.
		if (quotient.compareTo(BigDecimal.ONE) < 0) {
			quotient = new BigDecimal(quotient.toPlainString().replaceAll("0+$", ""));
			quotientLength = quotient.toPlainString().length() - 1;
		} else {
			quotientLength = new ScaledDecimal(quotient).unscaled.toString().length() + 1;
		}
		if (l_and_r_decimal) {
			// The header row shows the original division and its scaled form, e.g.
			// "1.5÷0.25=150÷25".
			expression.append(ExpressionFormatter.format(1, 0,
					minuend.toPlainString() + "÷" + divisor.toPlainString() + "="
					+ q2i.toPlainString() + "÷" + r.toPlainString())).append(' ');
		}
		// English puts the divisor on the left with a vertical line before the dividend, German
		// writes "÷divisor" after the dividend on the same row, and the default layout puts the
		// divisor right of the dividend behind a vertical line.
		if (notation == Notation.ENGLISH) {
			expression.append(ExpressionFormatter.format(1, dividendRow, r.toPlainString())).append(' ');
			expression.append(LineAnnotation.draw(dividendColumn, topRow - 1 + englishShift, dividendColumn, dividendRow, "c1")).append(' ');
		} else if (notation == Notation.GERMAN) {
			expression.append(ExpressionFormatter.format(dividendDigits.length() + 1, topRow, "÷" + r.toPlainString())).append(' ');
		} else {
			expression.append(ExpressionFormatter.format(dividendDigits.length() + 1, topRow, r.toPlainString())).append(' ');
			expression.append(LineAnnotation.draw(dividendDigits.length() + 1, topRow - 1, dividendDigits.length() + 1, topRow + 1, "c1")).append(' ');
		}

		// The detector is asked about each decimal-step minuend; the code treats a non-zero answer
		// as the number of earlier drawn steps since the repeat began, each of which drew two
		// rows.
		CycleDetector cycleDetector = new CycleDetector();
		// Steps for digits up to this index belong to the integer part and are never checked for
		// repetition; for 2.33333 the index is 0.
		int lastIntegerDigitIndex = quotient.toBigInteger().toString().length() - 1;
		ArrayList<Integer> minuendLengths = new ArrayList<>();
		ArrayList<Integer> minuendColumns = new ArrayList<>();
		// zeros of the quotient following each non-zero digit
		ArrayList<Integer> zeroCounts = new ArrayList<>();
		// Slot 0 counts the zeros before the first non-zero digit, and every non-zero digit opens
		// a new slot for the zeros after it, because zero digits draw nothing.
		zeroCounts.add(0);
		int cycleLength = 0;
		int row = 0;
		int minuendDigitIndex = 0;
		// Stops at quotientLength or at the end of the quotient digits, whichever comes first; the
		// cycle branch can lower quotientLength to end the loop early.
		for (int i = 0; i < quotientLength && quotientDigits.length() > i; i++) {
			int digit = Character.getNumericValue(quotientDigits.charAt(i));
			if (digit == 0) {
				int last = zeroCounts.size() - 1;
				zeroCounts.set(last, zeroCounts.get(last) + 1);
			} else {
				zeroCounts.add(0);
				BigDecimal product = r.multiply(new BigDecimal(digit));
				int broughtDown = 0;
				// bring down digits of the dividend until the product fits
				BigDecimal minuendValue = remainder;
				// Digits are appended as text, so a remainder 1 followed by a brought-down 0 gives
				// 10, and a remainder 0 followed by 7 gives 7; past the dividend's last digit,
				// zeros are brought down.
				while (minuendValue.compareTo(product) < 0) {
					char nextDigit = dividendDigits.length() > minuendDigitIndex ? dividendDigits.charAt(minuendDigitIndex) : '0';
					minuendDigitIndex++;
					broughtDown++;
					minuendValue = new BigDecimal(minuendValue.toPlainString() + nextDigit);
				}
				String minStrg = minuendValue.toPlainString();
				String productStrg = product.toPlainString();
				if (i > lastIntegerDigitIndex) {
					cycleLength = cycleDetector.distanceSinceLast(new BigInteger(minStrg));
					if (cycleLength != 0) {
						// the minuend repeats: mark the cycle and stop after it
						int cycleRows = cycleLength * 2;
						int cycleStart = (row - cycleRows) / 2;
						int arcStart = minuendColumns.get(cycleStart) + divisorOffset;
						int arcRow = row + topRow;
						int arcEnd = minuendLengths.get(cycleStart) + minuendColumns.get(cycleStart) + divisorOffset;
						int arcRowAbove = arcRow - 1;
						// Braces mark the minuend of the step where the repeat began and the
						// remainder at the current position.
						expression.insert(0, BraceAnnotation.draw(arcStart, arcRow - cycleRows + englishShift, arcEnd,
								arcRowAbove - cycleRows + englishShift, "c2") + " ");
						// The digits just brought down are given back, because this step is not
						// drawn and the remainder row must end under the previous step.
						minuendDigitIndex -= broughtDown;
						int remainderEnd = minuendDigitIndex + 1;
						expression.insert(0, BraceAnnotation.draw(remainderEnd - remainder.toPlainString().length() + divisorOffset,
								arcRow + englishShift, remainderEnd + divisorOffset, arcRowAbove + englishShift, "c2") + " ");
						int zeros;
						if (cycleLength > 0) {
							// zeros is never negative; the loop then adds the zero digits inside
							// the cycle, so cycleLength counts every repeating quotient digit, as
							// the marks below need.
							zeros = zeroCounts.get(zeroCounts.size() - 2) - zeroCounts.get(zeroCounts.size() - cycleLength - 2);
							if (zeros < 0) {
								zeros = 0;
							}
							for (int k = zeroCounts.size() - cycleLength - 1; k < zeroCounts.size() - 1; k++) {
								cycleLength += zeroCounts.get(k);
							}
						} else {
							zeros = 0;
						}
						// quotientLength is cut to the digits shown before the repeat; it also
						// sets shownLength and the widths below.
						quotientLength = i - broughtDown + 1 + zeros;
						continue;
					}
				}
				// Only the default notation draws a minus sign, one column left of the minuend and
				// halfway between the minuend and product rows.
				if (notation == Notation.DEFAULT) {
					expression.append(SymbolFormatter.format(minuendDigitIndex - minStrg.length(), row + topRow + 0.5F, '–', "c1")).append(' ');
				}
				for (int k = 1; k < broughtDown && row != 0; k++) {
					if (minStrg.length() < productStrg.length()) {
						minStrg = "0" + minStrg;
					}
				}
				// From the second step on, a short line on the previous product's row spans the
				// columns of the newly brought-down digits.
				if (row != 0) {
					int broughtDownEnd = minuendDigitIndex + 1;
					int broughtDownRow = row - 1 + topRow + englishShift;
					expression.append(LineAnnotation.draw(broughtDownEnd - broughtDown + divisorOffset, broughtDownRow,
							broughtDownEnd - 1 + divisorOffset, broughtDownRow, "c1")).append(' ');
				}
				// Lengths and start columns are kept for the cycle brace, and the first length
				// also places the English quotient.
				minuendLengths.add(minStrg.length());
				// Dividend digit d sits at column d + 1 plus the divisor offset, so the minuend
				// and the product are right-aligned to end under the last digit brought down.
				int minuendEnd = minuendDigitIndex + 1;
				minuendColumns.add(minuendEnd - minStrg.length());
				expression.append(ExpressionFormatter.format(minuendEnd - minStrg.length() + divisorOffset, row + topRow + englishShift, minStrg)).append(' ');
				row++;
				expression.append(ExpressionFormatter.format(minuendEnd - productStrg.length() + divisorOffset, row + topRow + englishShift, productStrg)).append(' ');
				row++;
				// The line under the product spans the full width of the minuend.
				int lineStart = minuendEnd - minuendValue.toPlainString().length() + divisorOffset;
				int lineRow = row - 1 + topRow + englishShift;
				expression.append(LineAnnotation.draw(lineStart, lineRow, minuendEnd + divisorOffset, lineRow, "c1")).append(' ');
				remainder = minuendValue.subtract(product);
			}
		}

		// The extra character allows for the decimal point, which quotientLength already counts
		// for a terminating quotient of at least one.
		int shownLength = cycleLength == 0 && quotient.compareTo(BigDecimal.ONE) >= 0 ? quotientLength : quotientLength + 1;
		// Without a cycle, 7 ÷ 4 gives 1.75000 with quotientLength 4, so the text is cut to
		// "1.75"; 0.05000 has 3, is cut at 4 and shows "0.05".
		if (quotientText.length() > shownLength) {
			quotientText = quotientText.substring(0, shownLength);
		}
		// pointShift is 1 only for a quotient below one whose text holds a point, and it moves the
		// English quotient, its marks and its label one column left.
		int pointShift = quotientText.contains(".") && quotient.compareTo(BigDecimal.ONE) < 0 ? 1 : 0;
		if (notation == Notation.ENGLISH) {
			expression.append(ExpressionFormatter.format(minuendLengths.get(0) + dividendColumn - 1 - pointShift, topRow, quotientText)).append(' ');
			expression.append(LineAnnotation.draw(dividendColumn, topRow,
					minuendLengths.get(0) + dividendColumn + quotientText.length() - 1, topRow, "c1")).append(' ');
		} else if (notation == Notation.GERMAN) {
			expression.append(ExpressionFormatter.format(dividendDigits.length() + 1 + r.toPlainString().length() + 1, topRow, "=" + quotientText)).append(' ');
		} else {
			expression.append(ExpressionFormatter.format(dividendDigits.length() + 1, topRow + 1, quotientText)).append(' ');
			expression.append(LineAnnotation.draw(dividendDigits.length() + 1, topRow, dividendDigits.length() + 1 + quotientLength, topRow, "c1")).append(' ');
		}
		// marks the repeating digits of the quotient
		if (cycleLength != 0) {
			// English and German draw a line one row above the last cycleLength characters of the
			// quotient; the default notation encloses them in parentheses, so a text "2.3" with
			// cycleLength 1 reads "2.(3)".
			if (notation == Notation.ENGLISH) {
				int markStart = minuendLengths.get(0) + dividendColumn - 2 - pointShift + quotientText.length() - cycleLength;
				int markRow = topRow - 1;
				expression.append(LineAnnotation.draw(markStart, markRow,
						minuendLengths.get(0) + dividendColumn - 2 - pointShift + quotientText.length(), markRow, "c1")).append(' ');
			} else if (notation == Notation.GERMAN) {
				int markStart = dividendDigits.length() + 1 + r.toPlainString().length() - cycleLength + quotientText.length() + 1;
				int markRow = topRow - 1;
				expression.append(LineAnnotation.draw(markStart, markRow,
						dividendDigits.length() + 1 + r.toPlainString().length() + quotientText.length() + 1, markRow, "c1")).append(' ');
			} else {
				float closingColumn = dividendDigits.length() + 1 + quotientText.length() - 1 - 0.38F;
				float parenthesisRow = topRow + 1;
				expression.append(SymbolFormatter.format(closingColumn, parenthesisRow, ')', "c3")).append(' ');
				expression.append(SymbolFormatter.format(dividendDigits.length() + 1 - cycleLength + quotientText.length() - 1 - 0.35F,
						parenthesisRow, '(', "c3")).append(' ');
			}
		}
		String remainderText = remainder.toPlainString();
		// The remainder text is the last remainder followed by the dividend digits never brought
		// down; when the remainder is zero their trailing zeros are dropped, so 600 ÷ 3 in modulo
		// mode ends with "0".
		if (minuendDigitIndex < dividendDigits.length()) {
			String rest = dividendDigits.substring(minuendDigitIndex);
			if (remainder.compareTo(BigDecimal.ZERO) == 0) {
				rest = rest.replaceAll("0+$", "");
			}
			remainderText += rest;
			minuendDigitIndex += rest.length();
		}
		// The "r" label appears only for a whole quotient with a non-zero remainder, and only in
		// the English and German layouts; for example 7 ÷ 2 in modulo mode gives "3" and then
		// "r1".
		if (noRemainder && !remainderText.equals("0")) {
			if (notation == Notation.ENGLISH) {
				expression.append(ExpressionFormatter.format(minuendLengths.get(0) + dividendColumn - 1 - pointShift + quotientText.length(), topRow,
						"r" + remainderText)).append(' ');
			} else if (notation == Notation.GERMAN) {
				expression.append(ExpressionFormatter.format(dividendDigits.length() + 1 + r.toPlainString().length() + 2 + quotientText.length(),
						topRow, "r" + remainderText)).append(' ');
			}
		}
		// Turns the digit index into an end column, as in the loop, so the remainder is
		// right-aligned under the last digit used.
		minuendDigitIndex++;
		int remainderLineStart = minuendDigitIndex - remainderText.length() + divisorOffset;
		int remainderLineRow = row - 1 + topRow + englishShift;
		entry.formatted = expression.append(LineAnnotation.draw(remainderLineStart, remainderLineRow, minuendDigitIndex + divisorOffset, remainderLineRow, "c1")).append(' ')
				.append(ExpressionFormatter.format(minuendDigitIndex - remainderText.length() + divisorOffset, row + topRow + englishShift, remainderText)).toString();
		row++;
		entry.rows = row + topRow;
		entry.result = quotientText;
		if (notation == Notation.GERMAN) {
			// Each width adds to the dividend's digits what that layout writes beside it: German
			// the divisor, quotient, remainder and two signs, English the quotient and the
			// remainder, and the default only the quotient.
			entry.width = dividendDigits.length() + 1 + r.toPlainString().length() + quotientText.length() + remainderText.length() + 2;
		} else if (notation == Notation.ENGLISH) {
			entry.width = dividendDigits.length() + 1 + quotientLength + remainderText.length();
		} else {
			entry.width = dividendDigits.length() + 1 + quotientLength;
		}
		if (notation == Notation.ENGLISH) {
			// English needs one more row because its dividend sits one row lower.
			++entry.rows;
		}
		return entry;
	}

	/** for an expression like 253*95*/
	public HistoryEntry multiply(BigDecimal operand1, BigDecimal operand2) {
		BigDecimal outerProduct = operand1.multiply(operand2);
		// Whole operands lose their trailing zeros so only significant digits are multiplied;
		// padding1 and padding2 count the removed zeros, so 120 becomes 12 with padding 1.
		BigDecimal operand1Trimmed = trimTrailingZeros(operand1);
		BigDecimal operand2Trimmed = trimTrailingZeros(operand2);
		int padding1 = operand1.toPlainString().length() - operand1Trimmed.toPlainString().length();
		int padding2 = operand2.toPlainString().length() - operand2Trimmed.toPlainString().length();
		int hO = padding1 + padding2;
		ScaledDecimal scaledDecimal2 = new ScaledDecimal(operand1Trimmed);
		ScaledDecimal scaledDecimal = new ScaledDecimal(operand2Trimmed);
		// Lowest digit first, so partial product i belongs to the place value 10^i.
		ArrayList<Integer> digit = scaledDecimal.digitsReversed();
		int maxDigits = digit.size();
		// one partial product per digit of the second operand, shifted one place further left each
		String[] vSol_multiplications = new String[maxDigits];
		for (int i = 0; i < digit.size(); ++i) {
			// Partial products use the unscaled first operand, so 2.53 contributes 253 and no
			// point.
			vSol_multiplications[i] = scaledDecimal2.unscaled.multiply(BigInteger.valueOf(digit.get(i))).toString();
			for (int x = 0; x < i; ++x) {
				// The trailing spaces count in the digit widths below, shifting partial product i
				// left by i columns, and they are removed once the offsets are set.
				vSol_multiplications[i] += " ";
			}
		}
		int vSol_length = 3 + maxDigits;
		String[] operands2 = new String[vSol_length];
		operands2[0] = operand1Trimmed.toPlainString();
		operands2[1] = operand2Trimmed.toPlainString();
		for (int i = 0; i < maxDigits; ++i) {
			operands2[i + 2] = vSol_multiplications[i];
		}
		operands2[operands2.length - 1] = outerProduct.toPlainString();
		operands2 = normalizeMinus(operands2);
		int maxDigits2 = maxDigitCount(operands2);
		int[] positional_heights = new int[operands2.length];
		// Offsets right-align each row within the widest row plus one; for 253 × 95 the rows
		// "253", "95", "1265", "2277 " and "24035" give columns 3, 4, 2, 1 and 1.
		for (int i = 0; i < operands2.length; ++i) {
			positional_heights[i] = maxDigits2 - operands2[i].replaceAll("\\.", "").length() + 1;
		}
		for (int i = 0; i < operands2.length; ++i) {
			operands2[i] = operands2[i].replaceAll("\\s", "");
		}
		// The removed zeros are shown again on the operands, and every row except the product
		// moves left by their total, hO.
		for (int i = 0; i < padding1; ++i) operands2[0] += "0";
		for (int i = 0; i < padding2; ++i) operands2[1] += "0";
		for (int i = 0; i < operands2.length - 1; ++i) {
			positional_heights[i] -= hO;
		}
		// with a single partial product the sum replaces it
		if (digit.size() == 1) {
			// This also gives the row the product's decimal point, since the partial product of
			// 2.53 × 5 is "1265" with no point while the product is "12.65".
			operands2[operands2.length - 2] = operands2[operands2.length - 1];
			positional_heights[operands2.length - 2] = positional_heights[operands2.length - 1];
		}
		HistoryEntry entry = new HistoryEntry();
		entry.rows = vSol_length;
		entry.width = maxDigits2;
		entry.result = outerProduct.toPlainString();
		// The × sign and the multiplication line start one column left of the leftmost operand.
		int aa14 = Math.min(positional_heights[0], positional_heights[1]);
		StringBuilder calculation = new StringBuilder();
		boolean addedDigits = true;
		int offset = 0;
		// partial products that are 0 are skipped
		int vSol_historyLength = 0;
		for (int i = 0; i < operands2.length; ++i) {
			// The two operands and the product are always considered, while a partial product of
			// "0" is skipped and moves every later row up by one through vSol_historyLength.
			if (i == operands2.length - 1 || i <= 1 || !operands2[i].equals("0")) {
				// offset is the first drawn row after the first partial product; the + sign goes
				// one column left of it.
				if (i > 2 && offset == 0) {
					offset = i;
				}
				// addedDigits stays true only while more than one non-zero partial product exists;
				// with just one, the sum row is skipped because it would repeat that row.
				addedDigits = digit.size() - vSol_historyLength > 1;
				if (i >= operands2.length - 1 && !addedDigits && digit.size() - vSol_historyLength != 0) {
					continue;
				}
				calculation.append(ExpressionFormatter.format(positional_heights[i], i - vSol_historyLength,
						operands2[i])).append(' ');
			} else {
				++vSol_historyLength;
			}
		}
		int signColumn = aa14 - 1;
		// The multiplication line runs along row 1 to width + 1, shortened by the smaller count of
		// removed zeros.
		calculation.append(LineAnnotation.draw(signColumn, 1, entry.width + 1 - Math.min(padding1, padding2), 1, "c1")).append(' ');
		calculation.append(SymbolFormatter.format(signColumn, 0.5f, '×', "c1"));
		if (addedDigits) {
			calculation.append(' ');
			calculation.append(SymbolFormatter.format(positional_heights[offset] - 1, 2.5f, '+', "c1")).append(' ');
			int rows = entry.rows;
			// The sum line sits two rows above the planned bottom, raised by the skipped rows.
			calculation.append(LineAnnotation.draw(0, rows - 2 - vSol_historyLength,
					entry.width + 1, rows - 2 - vSol_historyLength, "c1"));
		}
		entry.formatted = calculation.toString();
		// Skipped zero rows are taken off the row count.
		entry.rows -= vSol_historyLength;
		return entry;
	}


	public HistoryEntry subtract(BigDecimal operand1, BigDecimal operand2) {
		return addOrSubtract(operand1, operand2, false);
	}

	/** A decimal split into its number of decimal places and the digits as a whole number. */
	public static class ScaledDecimal {
		public final BigDecimal value;
		public final BigInteger unscaled;
		public final int scale;

		/**
		 * Finds the fewest decimal places i for which truncating value × 10^i and dividing back
		 * gives the value again; compareTo ignores scale, so 2.50 stops at i = 1 with unscaled 25,
		 * and 1200 stops at 0.
		 */
		public ScaledDecimal(BigDecimal bd) {
			this.value = bd;
			int i = 0;
			while ((new BigDecimal(this.value.multiply(BigDecimal.TEN.pow(i)).toBigInteger())).divide(BigDecimal.TEN.pow(i)).compareTo(this.value) != 0) {
				++i;
			}
			this.scale = i;
			this.unscaled   = this.value.multiply(BigDecimal.TEN.pow(this.scale)).toBigInteger();
		}

		public ArrayList<Integer> digitsReversed() {
			ArrayList<Integer> digit;
			// Removing non-digits drops a minus sign, so only digit values remain.
			char[] unscaledDigits = (unscaled.toString().replaceAll("\\D", "")).toCharArray();
			digit = new ArrayList<>(unscaledDigits.length);
			for(char c : unscaledDigits) {
				digit.add(Character.getNumericValue(c));
			}
			// lowest digit first
			Collections.reverse(digit);
			return digit;
		}

		public boolean hasScale() {
			return scale > 0;
		}
	}

	/**
	 * The three long-division layouts that detectNotation chooses between.
	 */
	public enum Notation {
		DEFAULT, ENGLISH, GERMAN
	}
}
