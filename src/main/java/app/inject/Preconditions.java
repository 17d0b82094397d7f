/*
 * Static argument checks that throw on null values, using the default message, a fixed message, a
 * class-name message or a one-placeholder template.
 */
package app.inject;

import java.util.Objects;

public final class Preconditions {

	public static <T> void checkBuilderRequirement(T instance, Class<T> classType) {
		if (instance == null)
			throw new IllegalStateException(classType.getCanonicalName() + " must be set");
	}

	public static <T> T checkNotNull(T instance) {
		return Objects.requireNonNull(instance);
	}

	public static <T> T checkNotNull(T instance, String message) {
		return Objects.requireNonNull(instance, message);
	}

	public static <T> T checkNotNullFormatted(T instance, String messageTemplate, Object arg) {
		if (instance == null) {
			// The template is checked only when the value is null and needs exactly one "%s"; "%s
			// missing" with arg String.class throws a NullPointerException reading
			// "java.lang.String missing".
			if (!messageTemplate.contains("%s"))
				throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
			else if (messageTemplate.indexOf("%s") != messageTemplate.lastIndexOf("%s"))
				throw new IllegalArgumentException("errorMessageTemplate has more " +
						"than one format specifier");
			else {
				String argString = arg instanceof Class ?
						((Class)arg).getCanonicalName() :
						String.valueOf(arg);

				throw new NullPointerException(messageTemplate.replace("%s", argString));
			}
		} else	return instance;
	}

}
