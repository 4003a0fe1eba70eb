package com.zendarix.island;

/**
 * Verifica se a área de uma estrutura está apoiada sobre chão sólido.
 */
final class StructureFootprint {

    /** Espaçamento, em blocos, entre os pontos amostrados. */
    static final int STEP = 8;

    private StructureFootprint() {
    }

    /**
     * Amostra {@code ground} na altura {@code minY} sobre o retângulo da área, em passos de
     * {@link #STEP} blocos e sempre incluindo as bordas máximas. Devolve {@code false} no primeiro
     * ponto sem chão sólido.
     */
    static boolean fits(int minX, int maxX, int minZ, int maxZ, int minY, Ground ground) {
        // Precondition: the samples only cover the box when minX <= maxX and minZ <= maxZ.
        for (int x = minX; ; ) {
            for (int z = minZ; ; ) {
                if (!ground.solidAt(x, minY, z)) {
                    return false;
                }
                if (z == maxZ) {
                    break;
                }
                // The clamp makes the last sample land exactly on maxZ, so the equality exit is
                // reached. Example: minZ 0, maxZ 20 samples 0, 8, 16 and 20.
                z = Math.min(z + STEP, maxZ);
            }
            if (x == maxX) {
                return true;
            }
            x = Math.min(x + STEP, maxX);
        }
    }

    /** Diz se há bloco sólido na posição dada. */
    @FunctionalInterface
    interface Ground {
        boolean solidAt(int x, int y, int z);
    }
}
