package com.zendarix.island;

/**
 * Geometria pura do padrão de ilhas: ilhas circulares de raio {@code radius} centradas numa grade de
 * passo {@link #pitch()}, separadas por {@code gap} blocos de vazio.
 *
 * <p>A espessura cai de {@code maxThickness} no centro da ilha para {@code edgeThickness} na borda,
 * segundo {@code edgeThickness + (maxThickness - edgeThickness) * (1 - d^2 / radius^2)}, onde
 * {@code d} é a distância ao centro da ilha mais próxima.</p>
 */
public record IslandLayout(int radius, int gap, int maxThickness, int edgeThickness) {

    /** Valor devolvido por {@link #thickness} fora das ilhas. */
    public static final double VOID_THICKNESS = -4096.0;

    /**
     * The codec's ranges cannot express maxThickness >= edgeThickness, so this check is the only
     * place that enforces it.
     */
    public IslandLayout {
        if (radius < 1) {
            throw new IllegalArgumentException("radius precisa ser >= 1: " + radius);
        }
        if (gap < 0) {
            throw new IllegalArgumentException("gap nao pode ser negativo: " + gap);
        }
        if (edgeThickness < 1) {
            throw new IllegalArgumentException("edgeThickness precisa ser >= 1: " + edgeThickness);
        }
        if (maxThickness < edgeThickness) {
            throw new IllegalArgumentException("maxThickness (" + maxThickness + ") nao pode ser menor que edgeThickness (" + edgeThickness + ")");
        }
    }

    /** Distância entre os centros de ilhas vizinhas: o diâmetro mais o vão. */
    public int pitch() {
        // Example: radius 24, gap 16 gives a pitch of 64.
        return 2 * radius + gap;
    }

    /**
     * Espessura da ilha na coluna {@code (blockX, blockZ)}, em blocos, ou {@link #VOID_THICKNESS}
     * quando a coluna cai no vazio. A distância é medida a partir do centro do bloco.
     */
    public double thickness(int blockX, int blockZ) {
        double pitch = pitch();
        double px = blockX + 0.5;
        double pz = blockZ + 0.5;
        // rint picks the nearest centre, and centres lie on multiples of pitch. With pitch 64,
        // block 100 gives 100.5 - 2·64 = -27.5.
        double dx = px - Math.rint(px / pitch) * pitch; // -pitch/2..pitch/2
        double dz = pz - Math.rint(pz / pitch) * pitch;

        double radiusSq = (double) radius * radius;
        double dist2 = dx * dx + dz * dz;
        // A column exactly at the radius is still island, with edgeThickness.
        if (dist2 > radiusSq) {
            return VOID_THICKNESS;
        }
        // Example: radius 24, max 40, edge 8 at d = 12 gives 8 + 32·(1 - 144/576) = 32.
        return edgeThickness + (maxThickness - edgeThickness) * (1.0 - dist2 / radiusSq);
    }

    /** Diz se a coluna {@code (blockX, blockZ)} pertence a uma ilha. */
    public boolean isIsland(int blockX, int blockZ) {
        // Exact comparison works because island values are never below edgeThickness >= 1.
        return thickness(blockX, blockZ) != VOID_THICKNESS;
    }
}
