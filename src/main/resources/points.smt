AGñAB'œxA
=B5ÛWA4ÂB/