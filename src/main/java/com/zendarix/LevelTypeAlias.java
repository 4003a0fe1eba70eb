package com.zendarix;

import java.util.Locale;

/**
 * Traduz nomes curtos conhecidos de level-type para o id {@code namespace:caminho} correspondente.
 */
public final class LevelTypeAlias {

    private LevelTypeAlias() {
    }

    /**
     * Devolve o level-type canônico para o valor digitado, casando sem diferenciar maiúsculas e
     * ignorando espaços nas pontas. Identificadores desconhecidos (inclusive vanilla, como
     * {@code minecraft:normal}) são devolvidos exatamente como vieram.
     */
    public static String resolve(String levelType) {
        // Locale.ROOT keeps the lowercasing independent of the default locale. A null input throws
        // here.
        return switch (levelType.trim().toLowerCase(Locale.ROOT)) {
            case "zendarix" -> "zendarix:flat";
            case "zendarix+" -> "zendarix:plus";
            // Unknown values come back exactly as given, without trimming or case change.
            default -> levelType;
        };
    }
}
